/*
 * Gives every IDao method an empty body, with the queries returning null, so subclasses override
 * only what they need. It also holds the Android Context and entity class that subclasses use, and
 * getDB builds the database handle from the stored context.
 */
package com.lorlatix.gelinmeige.dao;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lorlatix.gelinmeige.LorlatixApplication;
import com.lorlatix.gelinmeige.utils.LorlatixUtils;

import java.util.List;

/**
 * @Description: 将每个脏东西对应有一个 Dao
 */
public class IDaoAdapter<T> implements IDao<T> {
	private Context context;
	/**
	 * The entity class that subclasses use for lookups and deletes by id; the constructor sets it.
	 */
	private Class<T> _class;

	public IDaoAdapter(Context context, Class<T> _class) {
		setContext(context);
		set_class(_class);
	}

	@Override
	public void saveEntity(T t) {
	}

	@Override
	public void saveAllEntity(List<T> allEntity) {
	}

	@Override
	public void saveOrUpdate(T t) {
	}

	@Override
	public void saveOrUpdateAll(List<T> dataList) {
	}

	@Override
	public T queryEntityById(Object id) {
		return null;
	}

	@Override
	public List<T> queryAllEntity() {
		return null;
	}

	@Override
	public void deleteById(Object id) {
	}

	@Override
	public void deleteByEntity(T t) {
	}

	@Override
	public void deleteAll(List<T> dataList) {
	}

	public Class<T> get_class() {
		return _class;
	}

	public void set_class(Class<T> _class) {
		this._class = _class;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public void updateEntity(T t) {
	}

	@Override
	public void updateEntity(List<T> allList) {
	}

	/**
	 * Returns the handle from LorlatixUtils.DBUtil for the stored context; the caller closes it,
	 * as EntityDao does after each operation.
	 */
	public DbUtils getDB() {
		// The debug setting is read from LorlatixApplication.isOpenDebugSql on every call, so a
		// change to that flag applies to the next database use.
		DbUtils db = LorlatixUtils.DBUtil.getdbInstance(getContext());

		// 是否调试数据库
		db.configDebug(LorlatixApplication.isOpenDebugSql);
		return db;
	}

}
