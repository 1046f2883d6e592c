// Stand-in for the xUtils library (com.lidroid.xutils), written for this project from how its code calls it.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps entity objects in an SQLite database: one table per class (named after its simple name),
 * one column per non-static field of a supported type, inherited ones included. The field named
 * "id" is the INTEGER PRIMARY KEY AUTOINCREMENT column; an id of null or 0 means "not saved yet".
 * Tables are created on first use; values are always bound as SQL parameters.
 */
public class DbUtils {

	private static final String TAG = "DbUtils";

	private final Context context;
	private final String dbName;
	private final int dbVersion;
	private final Set<Class<?>> tables = new HashSet<Class<?>>();
	private SQLiteDatabase db;
	private boolean debug;

	private DbUtils(Context context, String dbName, int dbVersion) {
		this.context = context;
		this.dbName = dbName;
		this.dbVersion = dbVersion;
	}

	/** The database is opened on first use and stamped with dbVersion. */
	public static DbUtils create(Context context, String dbName, int dbVersion) {
		// Builds a new object on each call, with its own connection and table set, whereas xUtils
		// hands back one shared instance per database.
		return new DbUtils(context, dbName, dbVersion);
	}

	/** When on, each SQL statement is logged. */
	public DbUtils configDebug(boolean debug) {
		this.debug = debug;
		return this;
	}

	public void save(Object entity) throws DbException {
		try {
			// insert writes the new row id into the entity, whereas xUtils's save leaves the id
			// unset.
			insert(entity, false);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public void saveAll(List<?> entities) throws DbException {
		// There is no transaction, so a failure leaves the earlier rows saved, whereas xUtils
		// wraps the batch in one transaction.
		for (Object e : entities)
			save(e);
	}

	/** Inserts an entity without an id; one with an id replaces the row with that id. */
	public void saveOrUpdate(Object entity) throws DbException {
		try {
			insert(entity, idOf(entity) != null);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public void saveOrUpdateAll(List<?> entities) throws DbException {
		for (Object e : entities)
			saveOrUpdate(e);
	}

	public <T> T findById(Class<T> entityType, Object id) throws DbException {
		List<T> found = query(entityType, id);
		return found.isEmpty() ? null : found.get(0);
	}

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return query(entityType, null);
	}

	/** Writes only the named columns that exist (not id); unknown names are ignored. */
	public void update(Object entity, String... updateColumnNames) throws DbException {
		try {
			Object id = idOf(entity);
			if (id == null)
				throw new DbException("update needs an entity with an id");
			List<String> wanted = Arrays.asList(updateColumnNames);
			StringBuilder sql = new StringBuilder("UPDATE \"" + table(entity.getClass()) + "\" SET ");
			List<Object> args = new ArrayList<Object>();
			for (Field f : columns(entity.getClass())) {
				if (f.getName().equals("id") || !wanted.contains(f.getName()))
					continue;
				sql.append(args.isEmpty() ? "" : ",").append('"').append(f.getName()).append("\"=?");
				args.add(f.get(entity));
			}
			// With no column names given, nothing is written, whereas xUtils updates every column
			// when none are named.
			if (args.isEmpty())
				return;
			args.add(id);
			execute(sql.append(" WHERE \"id\"=?").toString(), args, false);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public void updateAll(List<?> entities, String... updateColumnNames) throws DbException {
		for (Object e : entities)
			update(e, updateColumnNames);
	}

	public void delete(Object entity) throws DbException {
		deleteById(entity.getClass(), idOf(entity));
	}

	public void deleteById(Class<?> entityType, Object id) throws DbException {
		if (id == null)
			return;
		try {
			List<Object> args = new ArrayList<Object>();
			args.add(id);
			execute("DELETE FROM \"" + table(entityType) + "\" WHERE \"id\"=?", args, false);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public void deleteAll(List<?> entities) throws DbException {
		for (Object e : entities)
			delete(e);
	}

	public synchronized void close() {
		if (db != null && db.isOpen())
			db.close();
		db = null;
	}

	private synchronized SQLiteDatabase db() {
		if (db == null || !db.isOpen()) {
			db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			tables.clear();
			// Only stamps the version, whereas xUtils drops all tables when an existing database
			// has another version and no upgrade listener is set.
			db.setVersion(dbVersion);
		}
		return db;
	}

	/** Creates the table for type if this connection has not seen it yet; returns its name. */
	private String table(Class<?> type) {
		// Uses the simple name with no @Table lookup, whereas xUtils defaults to the full class
		// name with dots turned into underscores.
		String name = type.getSimpleName();
		SQLiteDatabase d = db();
		if (tables.add(type)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name + "\" (");
			List<Field> cols = columns(type);
			for (int i = 0; i < cols.size(); i++) {
				Field f = cols.get(i);
				sql.append(i == 0 ? "" : ", ").append('"').append(f.getName()).append("\" ")
						.append(f.getName().equals("id") ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(f.getType()));
			}
			log(sql.append(')').toString());
			d.execSQL(sql.toString());
		}
		return name;
	}

	private void insert(Object entity, boolean replace) throws Exception {
		String name = table(entity.getClass());
		Field idField = null;
		StringBuilder cols = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		List<Object> args = new ArrayList<Object>();
		for (Field f : columns(entity.getClass())) {
			Object v = f.get(entity);
			// Only a field named id is the key here, whereas xUtils also takes _id or a field
			// marked @Id.
			if (f.getName().equals("id")) {
				idField = f;
				if (idOf(entity) == null)
					continue;
			}
			cols.append(args.isEmpty() ? "" : ",").append('"').append(f.getName()).append('"');
			marks.append(args.isEmpty() ? "?" : ",?");
			args.add(v);
		}
		String sql = (replace ? "INSERT OR REPLACE INTO \"" : "INSERT INTO \"") + name + "\""
				+ (args.isEmpty() ? " DEFAULT VALUES" : " (" + cols + ") VALUES (" + marks + ")");
		long rowId = execute(sql, args, true);
		if (idField != null && idOf(entity) == null) {
			Class<?> t = idField.getType();
			idField.set(entity, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
		}
	}

	private long execute(String sql, List<Object> args, boolean insert) {
		log(sql + " " + args);
		SQLiteStatement st = db().compileStatement(sql);
		try {
			for (int i = 0; i < args.size(); i++) {
				Object v = args.get(i);
				if (v == null)
					st.bindNull(i + 1);
				else if (v instanceof Boolean)
					st.bindLong(i + 1, (Boolean) v ? 1 : 0);
				else if (v instanceof Double || v instanceof Float)
					st.bindDouble(i + 1, ((Number) v).doubleValue());
				else if (v instanceof Number)
					st.bindLong(i + 1, ((Number) v).longValue());
				else
					st.bindString(i + 1, v.toString());
			}
			return insert ? st.executeInsert() : st.executeUpdateDelete();
		} finally {
			st.close();
		}
	}

	private <T> List<T> query(Class<T> type, Object id) throws DbException {
		List<T> result = new ArrayList<T>();
		Cursor c = null;
		try {
			String sql = "SELECT * FROM \"" + table(type) + "\"" + (id == null ? "" : " WHERE \"id\"=?");
			log(sql + (id == null ? "" : " [" + id + "]"));
			c = db().rawQuery(sql, id == null ? null : new String[] { String.valueOf(id) });
			Constructor<T> make = type.getDeclaredConstructor();
			make.setAccessible(true);
			while (c.moveToNext()) {
				T entity = make.newInstance();
				for (Field f : columns(type)) {
					int i = c.getColumnIndex(f.getName());
					if (i < 0 || c.isNull(i))
						continue;
					f.set(entity, read(c, i, f.getType()));
				}
				result.add(entity);
			}
			return result;
		} catch (Exception e) {
			throw wrap(e);
		} finally {
			if (c != null)
				c.close();
		}
	}

	private static Object read(Cursor c, int i, Class<?> t) {
		if (t == String.class)
			return c.getString(i);
		if (t == int.class || t == Integer.class)
			return c.getInt(i);
		if (t == long.class || t == Long.class)
			return c.getLong(i);
		if (t == double.class || t == Double.class)
			return c.getDouble(i);
		if (t == float.class || t == Float.class)
			return c.getFloat(i);
		if (t == boolean.class || t == Boolean.class)
			return c.getInt(i) != 0;
		if (t == short.class || t == Short.class)
			return c.getShort(i);
		return (byte) c.getInt(i);
	}

	/** The stored fields of type and its superclasses, made accessible. */
	private static List<Field> columns(Class<?> type) {
		List<Field> list = new ArrayList<Field>();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				// Fields marked @Transient still become columns here and @Column names are not
				// read, unlike xUtils.
				if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || sqlType(f.getType()) == null)
					continue;
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	private static String sqlType(Class<?> t) {
		if (t == String.class)
			return "TEXT";
		if (t == double.class || t == float.class || t == Double.class || t == Float.class)
			return "REAL";
		if ((t.isPrimitive() && t != char.class && t != void.class) || t == Integer.class || t == Long.class
				|| t == Short.class || t == Byte.class || t == Boolean.class)
			return "INTEGER";
		return null;
	}

	/** The entity's "id" value, or null when it has none or it is 0. */
	private static Object idOf(Object entity) throws DbException {
		try {
			for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					if (!f.getName().equals("id") || Modifier.isStatic(f.getModifiers()))
						continue;
					f.setAccessible(true);
					Object v = f.get(entity);
					return v instanceof Number && ((Number) v).longValue() == 0 ? null : v;
				}
			}
			return null;
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	private void log(String sql) {
		if (debug)
			Log.d(TAG, sql);
	}

	private static DbException wrap(Exception e) {
		return e instanceof DbException ? (DbException) e : new DbException(e);
	}
}
