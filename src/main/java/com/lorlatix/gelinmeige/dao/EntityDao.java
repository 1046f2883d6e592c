/*
 * Implements each IDao operation for one entity class with the same steps: get a DbUtils handle
 * from getDB, make one xUtils database call, then close the handle in a finally block. Every
 * method except queryAllEntity first calls the empty superclass version. A DbException is caught
 * and its stack trace printed, so callers never see database failures: writes simply return and
 * queries return null. The entity class given to the constructor, stored by IDaoAdapter, picks the
 * table for lookups and deletes by id.
 */
package com.lorlatix.gelinmeige.dao;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lorlatix.gelinmeige.entity.EntityBase;

import java.lang.reflect.Field;
import java.util.List;

public class EntityDao<T extends EntityBase> extends IDaoAdapter<T> {

	public EntityDao(Context context, Class<T> _class) {
		super(context, _class);
	}

	@Override
	public void saveEntity(T t) {
		super.saveEntity(t);

		DbUtils db = null;
		try {
			db = getDB();
			db.save(t);

		} catch (DbException e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}

	}

	@Override
	public void saveAllEntity(List<T> allEntity) {
		super.saveAllEntity(allEntity);
		DbUtils db = null;
		try {
			db = getDB();
			db.saveAll(allEntity);

		} catch (DbException e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}

	}

	@Override
	public void saveOrUpdate(T t) {
		super.saveOrUpdate(t);
		DbUtils db = null;
		try {
			db = getDB();
			db.saveOrUpdate(t);

		} catch (DbException e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}

	}

	@Override
	public void saveOrUpdateAll(List<T> dataList) {
		super.saveOrUpdateAll(dataList);
		DbUtils db = null;
		try {
			db = getDB();
			db.saveOrUpdateAll(dataList);

		} catch (DbException e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}

	}

	@Override
	public T queryEntityById(Object id) {
		// The superclass result is discarded; it only returns null.
		super.queryEntityById(id);
		T t = null;
		DbUtils db = null;
		try {
			db = getDB();
			// t stays null if findById throws DbException.
			t = db.findById(get_class(), id);

		} catch (DbException e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}

		return t;
	}

	@Override
	public List<T> queryAllEntity() {
		List<T> data = null;
		DbUtils db = null;
		try {
			db = getDB();
			// data stays null if findAll throws, so callers must check for null before using the
			// list.
			data = db.findAll(get_class());

		} catch (DbException e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}

		return data;
	}

	@Override
	public void deleteById(Object id) {
		super.deleteById(id);
		DbUtils db = null;
		try {
			db = getDB();
			db.deleteById(get_class(), id);

		} catch (DbException e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}

	}

	@Override
	public void deleteByEntity(T t) {
		super.deleteByEntity(t);
		DbUtils db = null;
		try {
			db = getDB();
			db.delete(t);

		} catch (DbException e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}

	}

	@Override
	public void deleteAll(List<T> dataList) {
		super.deleteAll(dataList);
		DbUtils db = null;
		try {
			db = getDB();
			db.deleteAll(dataList);

		} catch (DbException e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}

	}

	@Override
	public void updateEntity(T t) {
		super.updateEntity(t);
		DbUtils db = null;
		try {
			db = getDB();
			// getFields returns only public fields, including inherited public ones, so only those
			// columns are named for the update and non-public fields are left out. For example, an
			// entity whose only public fields are id and name yields {"id", "name"}, and one with
			// none yields an empty array.
			Field[] fields = get_class().getFields();
			String[] names = new String[fields.length];

			for (int i = 0; i < fields.length; i++)
				names[i] = fields[i].getName();

			db.update(t, names);

		} catch (DbException e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}

	}

	@Override
	public void updateEntity(List<T> allList) {
		super.updateEntity(allList);
		DbUtils db = null;
		try {
			db = getDB();
			// Builds the same public-field column list as the single-entity update and applies it
			// to every entity in allList.
			Field[] fields = get_class().getFields();
			String[] names = new String[fields.length];

			for (int i = 0; i < fields.length; i++)
				names[i] = fields[i].getName();

			db.updateAll(allList, names);

		} catch (DbException e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}

	}
}
