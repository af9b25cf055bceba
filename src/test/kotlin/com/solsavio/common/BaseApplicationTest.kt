/*
 * Robolectric creates the app's BaseApplication, and each test checks what its startup set up:
 * screen units, the album loader, the database, the upload strategy and the SDKs that wait for
 * consent. The AppConfig edition flags choose the database file and the upload strategy. Each
 * edition test sets one flag and calls onCreate again.
 */
package com.solsavio.common

import app.imageloader.GlideAlbumLoader
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.utils.file.oss.HuaweiOssFactory
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.file.oss.OssFileUploadFactory
import com.solsavio.common.utils.file.oss.OssStrategyLocal
import com.solsavio.common.utils.helper.ConfigHelper
import constant.Constants
import com.yanzhenjie.album.Album
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** BaseApplication starts through every step, on each edition path that changes what it starts. */
@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {

    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    /**
     * Reads the private fileUploadFactory of the OssFactory singleton by reflection to see which
     * strategy onCreate chose.
     */
    private fun uploadStrategy() = OssFactory::class.java.getDeclaredField("fileUploadFactory")
        .apply { isAccessible = true }.get(OssFactory.getInstance())

    @After
    fun reset() {
        // The flags are static, so without this reset a later test would start on the wrong
        // edition.
        AppConfig.oes = false
        AppConfig.intranet = false
    }

    @Test
    fun startsOnTheDefaultEdition() {
        assertEquals(app, BaseApplication.instance)
        assertEquals(Subunits.MM, AutoSizeConfig.getInstance().unitsManager.supportSubunits)
        assertFalse(AutoSizeConfig.getInstance().unitsManager.isSupportDP)
        assertTrue(Album.getAlbumConfig().albumLoader is GlideAlbumLoader)
        assertNotNull(app.daoSession!!.resumableDBDao)
        assertTrue(app.getDatabasePath("baoquan.db").exists())
        // The default edition uses baoquan.db and the Huawei upload strategy.
        assertTrue(uploadStrategy() is HuaweiOssFactory)
        // X5 and Umeng wait for the user's consent (another test in this JVM may have consented before)
        Constants.initialValue = false
        // onCreate runs again with no consent stored, so initialValue stays false.
        app.onCreate()
        assertFalse(Constants.initialValue)
        ConfigHelper.putBoolean("keyInitial", true)
        // After consent is stored, initX5 sets initialValue to true.
        app.initX5()
        assertTrue(Constants.initialValue)
    }

    @Test
    fun oesEditionKeepsItsOwnDatabase() {
        AppConfig.oes = true
        app.onCreate()
        assertNotNull(app.daoSession!!.resumableDBDao)
        // The oes edition opens oes.db and uses OssFileUploadFactory.
        assertTrue(app.getDatabasePath("oes.db").exists())
        assertTrue(uploadStrategy() is OssFileUploadFactory)
    }

    @Test
    fun intranetEditionUploadsToItsOwnStorage() {
        AppConfig.intranet = true
        app.onCreate()
        // The intranet edition uploads with OssStrategyLocal and still opens a database.
        assertTrue(uploadStrategy() is OssStrategyLocal)
        assertNotNull(app.daoSession)
    }
}
