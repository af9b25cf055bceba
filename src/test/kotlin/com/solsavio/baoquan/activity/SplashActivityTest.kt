package com.solsavio.baoquan.activity

import com.solsavio.baoquan.AppStart
import com.solsavio.baoquan.Phone
import com.solsavio.common.utils.helper.ConfigHelper
import constant.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Backend

/** Launch: splash, dictionary config from the server, the consent on a first start, then the start screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() {
        Backend.standIn
    }

    @Test
    fun firstStartAsksConsentThenStartScreen() {
        val phone = Phone()
        assertTrue(phone.launch() is LaunchActivity)
        assertEquals("shimakaze", ConfigHelper.getApplicationName())
        assertEquals("尚存", ConfigHelper.getPlatformInfo()?.platformName)

        assertNull(phone.tap("不同意"))
        assertFalse(ConfigHelper.getBoolean("keyInitial"))

        assertTrue(phone.launch() is LaunchActivity)
        assertTrue(phone.tap("同意") is StartActivity)
        assertTrue(ConfigHelper.getBoolean("keyInitial"))
        assertTrue(Constants.initialValue)

        assertTrue(phone.launch() is StartActivity)
    }

    @Test
    fun refusedDictionaryStillReachesStart() {
        ConfigHelper.putBoolean("keyInitial", true)
        val system = Backend.state.section("shimakaze", "system")
        val name = system.getValue("applicationName")
        try {
            AppStart.refuseDictionary(Backend.state)
            val phone = Phone()
            assertTrue(phone.launch() is StartActivity)
            assertEquals("应用不存在：retired", phone.toast())
            assertNull(ConfigHelper.getDictModel())
        } finally {
            system["applicationName"] = name
        }
    }
}
