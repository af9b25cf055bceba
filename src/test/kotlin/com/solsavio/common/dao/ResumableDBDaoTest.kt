/*
 * Stores ResumableDB upload records in a Robolectric database file through a DaoMaster session and
 * checks that the source path acts as the key. A second insertOrReplace for the same path
 * overwrites the first, load and deleteByKey take the path, and a second open helper on the same
 * file reads the rows already written.
 */
package com.solsavio.common.dao

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.solsavio.common.model.ResumableDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResumableDBDaoTest {

    @Test
    fun recordIsStoredAndFoundBySourcePath() {
        val context = RuntimeEnvironment.getApplication()
        val dao = DaoMaster(DbOpenHelper(context, "oes.db", null).writableDatabase).newSession().resumableDBDao
        dao.insertOrReplace(ResumableDB("/sdcard/a.mp4", "u1", "b1", "", "app/video/a.mp4", null, 40, true, false))
        dao.insertOrReplace(ResumableDB("/sdcard/b.jpg", "u1", "b2", "", "app/photo/b.jpg", null, 0, false, false))
        // The same source path replaces its record
        dao.insertOrReplace(ResumableDB("/sdcard/a.mp4", "u1", "b1", "oss/a.mp4", "app/video/a.mp4", null, 100, true, true))

        val found = dao.queryBuilder().where(ResumableDBDao.Properties.SourcePath.eq("/sdcard/a.mp4")).unique()
        assertEquals(100, found.percentage)
        assertTrue(found.isComplete)
        assertEquals("oss/a.mp4", found.ossUrl)
        // Two rows, not three, because the third insert replaced the first.
        assertEquals(2, dao.loadAll().size)

        // A fresh session on the same file reads what was written
        val again = DaoMaster.DevOpenHelper(context, "oes.db", null).readableDb
        assertEquals("b2", DaoMaster(again).newSession().resumableDBDao.load("/sdcard/b.jpg").baoquan)
        // After deleting by key, unique() finds no match and returns null instead of a record.
        dao.deleteByKey("/sdcard/b.jpg")
        assertNull(dao.queryBuilder().where(ResumableDBDao.Properties.SourcePath.eq("/sdcard/b.jpg")).unique())
    }
}
