/*
 * Checks against the greenDAO session that inserting a book record twice under one book id keeps a
 * single row holding the second save's chapter and page.
 */
package com.calrorio.read.mode.db;

import static org.junit.Assert.assertEquals;

import com.calrorio.read.mode.gen.BookRecordBeanDao;
import com.calrorio.read.ui.read.BookRecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaoDbHelperTest {

    @Test
    public void savingTwiceForOneBookKeepsOneRecordTheLast() {
        BookRecordBeanDao dao = DaoDbHelper.getInstance().getSession().getBookRecordBeanDao();
        dao.insertOrReplace(new BookRecordBean("7", 2, 1));
        dao.insertOrReplace(new BookRecordBean("7", 5, 3));
        // Clearing the session's identity scope makes the query below read the row back from the
        // database instead of returning a cached entity.
        DaoDbHelper.getInstance().getSession().clear();

        BookRecordBean record = dao.queryBuilder().where(BookRecordBeanDao.Properties.BookId.eq("7")).unique();
        assertEquals(1, dao.count());
        assertEquals(5, record.getChapter());
        assertEquals(3, record.getPagePos());
    }
}
