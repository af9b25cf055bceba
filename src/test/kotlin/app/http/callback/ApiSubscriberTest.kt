/*
 * Robolectric tests that feed one ApiResponse envelope, or an error, through ApiSubscriber. Each
 * checks which callback fires and whether the signed-in user survives. Flowable.just and
 * Flowable.error emit synchronously, so each assertion can follow subscribe directly.
 */
package app.http.callback

import android.app.Application
import android.content.Intent
import com.solsavio.baoquan.activity.StartActivity
import com.solsavio.common.BaseApplication
import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.UserModel
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

/** The envelope's status code decides between onSuccess, sign-out and onMessageError. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiSubscriberTest {

    /**
     * Records what the subscriber delivers; a null message is stored as "null", so error stays
     * null only if onMessageError never ran.
     */
    private class Recorder : ApiSubscriber<String>() {
        var data: String? = null
        var success = false
        var error: String? = null
        override fun onSuccess(data: String?) {
            success = true
            this.data = data
        }

        override fun onMessageError(throwable: Throwable?, message: String?) {
            error = message ?: "null"
        }
    }

    /**
     * Builds the envelope the subscriber reads: status code, error message and payload.
     */
    private fun response(code: String, message: String?, data: String?) = ApiResponse<String>().apply {
        statusCode = code
        errorMessage = message
        this.data = data
    }

    @Before
    fun signIn() {
        // Each test starts signed in with a token and user id set, so a sign-out is observable.
        ConfigHelper.initialize(RuntimeEnvironment.getApplication())
        AccountHelper.setUser(UserModel().apply { token = "t1"; userId = "u1" })
    }

    @Test
    fun successCodeDeliversData() {
        val recorder = Recorder()
        // "000000" is the status the subscriber treats as success here.
        Flowable.just(response("000000", null, "hello")).subscribe(recorder)
        assertTrue(recorder.success)
        assertEquals("hello", recorder.data)
        assertNull(recorder.error)
        // A success code leaves the session in place.
        assertTrue(AccountHelper.isLoggedIn())
    }

    /** The app's own start, whose sign-out closes the open screens for the start screen. */
    @Test
    @Config(application = BaseApplication::class)
    fun expiredSessionSignsOutAndReportsTheMessage() {
        val recorder = Recorder()
        Flowable.just(response("500002", "登录已过期", null)).subscribe(recorder)
        assertFalse(recorder.success)
        assertEquals("登录已过期", recorder.error)
        // This code signs out: the user id reads back as an empty string.
        assertFalse(AccountHelper.isLoggedIn())
        assertEquals("", AccountHelper.getUserId())
        // Sign-out starts StartActivity with CLEAR_TASK, which removes the screens below it.
        val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(StartActivity::class.java.name, start.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, start.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    @Test
    fun otherCodeReportsTheMessageAndKeepsTheSession() {
        val recorder = Recorder()
        Flowable.just(response("400001", "参数错误", null)).subscribe(recorder)
        assertFalse(recorder.success)
        assertEquals("参数错误", recorder.error)
        // A code that is neither success nor expiry only reports its message.
        assertTrue(AccountHelper.isLoggedIn())
    }

    @Test
    fun missingEnvelopeReportsAnError() {
        val recorder = Recorder()
        Flowable.error<ApiResponse<String>>(IOException("no network")).subscribe(recorder)
        assertFalse(recorder.success)
        // A transport error reaches onMessageError with message "", not the exception text.
        assertEquals("", recorder.error)
    }
}
