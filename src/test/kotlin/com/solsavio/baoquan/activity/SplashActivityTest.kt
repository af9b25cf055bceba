/*
 * Drives launches through Phone against Backend. The first test refuses consent, then opens both
 * agreement pages and accepts, checking what ConfigHelper stores. The second makes the dictionary
 * call fail and checks that the launch still reaches the start screen with a toast.
 */
package com.solsavio.baoquan.activity

import com.solsavio.baoquan.AppStart
import com.solsavio.baoquan.Phone
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.home.activity.WebActivity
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
import java.net.URL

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
        // keyInitial is unset, so the launch stops on LaunchActivity after the config from Backend
        // is saved.
        assertTrue(phone.launch() is LaunchActivity)
        assertEquals("shimakaze", ConfigHelper.getApplicationName())
        assertEquals("尚存", ConfigHelper.getPlatformInfo()?.platformName)

        // Refusing closes the app, leaving no activity on top.
        assertNull(phone.tap("不同意"))
        assertFalse(ConfigHelper.getBoolean("keyInitial"))

        assertTrue(phone.launch() is LaunchActivity)
        // each agreement opens its page from the dictionary, served by the stand-in
        for (title in listOf("平台服务协议", "隐私政策")) {
            val web = phone.tap("《$title》") as WebActivity
            assertEquals(title, web.intent.getStringExtra("pageTitle"))
            // The page URL is fetched over HTTP from Backend, and its text must contain the title.
            assertTrue(URL(web.intent.getStringExtra("webUrl")).readText().contains(title))
            // Back finishes WebActivity; settle destroys it and resumes LaunchActivity.
            web.onBackPressed()
            assertTrue(phone.settle() is LaunchActivity)
        }
        assertTrue(phone.tap("同意") is StartActivity)
        assertTrue(ConfigHelper.getBoolean("keyInitial"))
        assertTrue(Constants.initialValue)

        // Once consent is stored, a new launch goes straight to the start screen.
        assertTrue(phone.launch() is StartActivity)
    }

    @Test
    fun refusedDictionaryStillReachesStart() {
        ConfigHelper.putBoolean("keyInitial", true)
        val system = Backend.state.section("shimakaze", "system")
        // The real name is kept and put back in finally, so later tests sharing Backend.state see
        // the usual application.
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
