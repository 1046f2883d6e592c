/*
 * Drives one Student through the DAO that DaoFactory returns for the application context: save,
 * read back by id, update, then delete. Each step is checked by a fresh query by id, so the id
 * filled in by saving keys every later lookup.
 */
package com.lorlatix.gelinmeige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.lorlatix.gelinmeige.dao.IDao;
import com.lorlatix.gelinmeige.daofactory.DaoFactory;
import com.lorlatix.gelinmeige.entity.Student;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoFactoryTest {

	@Test
	public void savesFindsUpdatesAndDeletesAStudent() {
		IDao<Student> dao = DaoFactory.getIntance().getUserInfoDao(RuntimeEnvironment.getApplication());
		Student student = new Student();
		student.name = "小明";
		student.age = 20;
		dao.saveEntity(student);
		// A zero id would mean saving gave the student no key, and every later query would miss.
		assertNotEquals(0, student.id);
		assertEquals("小明", dao.queryEntityById(student.id).name);

		student.age = 21;
		dao.updateEntity(student);
		assertEquals(21, dao.queryEntityById(student.id).age);

		dao.deleteByEntity(student);
		// After deletion the lookup returns null rather than a stale row.
		assertNull(dao.queryEntityById(student.id));
	}
}
