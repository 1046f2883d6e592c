/*
 * Plain entity with two public columns on top of the inherited id.
 */
package com.lorlatix.gelinmeige.entity;

/**
 * The entity of DaoFactory.getUserInfoDao. Its columns are public fields, because
 * EntityDao.updateEntity writes only the columns that getFields lists.
 */
public class Student extends EntityBase {
	public String name;
	public int age;
}
