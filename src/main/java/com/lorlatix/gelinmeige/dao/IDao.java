/*
 * Declares generic create, read, update and delete operations for one entity type, with
 * single-item and list variants; EntityDao supplies database-backed versions.
 */
package com.lorlatix.gelinmeige.dao;

import java.util.List;

/**
 * 这里面是对数据库进行的操作
 */
public interface IDao<T> {

	public void saveEntity(T t);

	public void saveAllEntity(List<T> allEntity);

	public void saveOrUpdate(T t);

	public void saveOrUpdateAll(List<T> dataList);

	public T queryEntityById(Object id);

	public List<T> queryAllEntity();

	public void deleteById(Object id);

	public void deleteByEntity(T t);

	public void deleteAll(List<T> dataList);

	public void updateEntity(T t);
	public void updateEntity(List<T> allList );

}
