/*
 * Initialises ConfigHelper on the Robolectric application, then checks reads before and after
 * writes. obtainBehavior returns the string put under a key, just as getString would.
 * saveDictModel stores the notary's JSON text, and getNotaryInfo parses it back into fields.
 */
package com.solsavio.common.utils.helper

import android.app.Application
import com.solsavio.common.model.DictModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Unset keys read as the defaults callers test for (-1, "", false); saved values and the dictionary read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigHelperTest {

    @Test
    fun defaultsThenSavedValues() {
        ConfigHelper.initialize(RuntimeEnvironment.getApplication())
        assertEquals(-1, ConfigHelper.getInt("keySaasId"))
        assertEquals(-1L, ConfigHelper.getLong("keyAppRefreshOssKey"))
        assertEquals("", ConfigHelper.getString("keyApplicationName"))
        assertFalse(ConfigHelper.getBoolean("keyNoRemindDoubleClick"))
        // Null before any dictionary has been saved.
        assertNull(ConfigHelper.getNotaryInfo())

        ConfigHelper.putString("keyApplicationName", "shimakaze")
        // Each put must overwrite the unset default read above.
        ConfigHelper.putLong("keyAppRefreshOssKey", 42L)
        assertEquals("shimakaze", ConfigHelper.obtainBehavior("keyApplicationName"))
        assertEquals(42L, ConfigHelper.getLong("keyAppRefreshOssKey"))

        val dict = DictModel().apply {
            // The notary info is JSON text inside the bean; fullName and consultationPhone are
            // read out of it only after saving.
            notary = DictModel.NotaryBean().apply { info = """{"fullName":"某公证处","consultationPhone":"0571-1"}""" }
        }
        ConfigHelper.saveDictModel(dict)
        assertEquals("某公证处", ConfigHelper.getNotaryInfo()?.fullName)
        assertEquals("0571-1", ConfigHelper.getNotaryInfo()?.consultationPhone)
    }
}
