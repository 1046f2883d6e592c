/*
 * Lazily creates one shared factory through a synchronized getter. getUserInfoDao returns a new
 * EntityDao for Student on each call, bound to the given context.
 */
package com.lorlatix.gelinmeige.daofactory;

import android.content.Context;

import com.lorlatix.gelinmeige.dao.IDao;
import com.lorlatix.gelinmeige.dao.EntityDao;
import com.lorlatix.gelinmeige.entity.Student;

/**
 * 这里是工厂
 */
public class DaoFactory {
	private static DaoFactory factory;

	public static synchronized DaoFactory getIntance() {
		if (factory == null) {
			factory = new DaoFactory();

		}
		return factory;
	}

	/**
	 * 获取用户操作的daohelper
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public IDao<Student> getUserInfoDao(Context context) {
		return new EntityDao<Student>(context,
				Student.class);
	}
}
