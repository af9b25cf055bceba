/*
 * Drives both route calls from one HelpActivity: navigation, whose return value is the calling
 * activity, and navigate. A string, an int and a serializable model must all survive the trip as
 * extras. A requestCode makes the start one for result. An unregistered path is expected to start
 * nothing rather than throw.
 */
package startup

import android.app.Application
import com.solsavio.account.activity.CancellationActivity
import com.solsavio.account.activity.HelpActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.model.MainInfoModel
import com.solsavio.common.utils.helper.ConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A route path opens the activity the manifest gives it, with the PageParams as extras; requestCode starts it for result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationTest {

    @Test
    fun routeOpensItsActivityWithExtras() {
        ConfigHelper.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val shadow = shadowOf(activity)

        val model = MainInfoModel().apply { parentPhone = "13800000000" }
        val returned = activity.navigation("/account/CancellationActivity",
            PageParams().append("pageTitle", "注销").append("count", 3).append("bundleBean", model))
        // The same instance comes back, so calls can be chained on it.
        assertSame(activity, returned)
        val started = shadow.nextStartedActivity
        assertEquals(CancellationActivity::class.java.name, started.component?.className)
        assertEquals("注销", started.getStringExtra("pageTitle"))
        assertEquals(3, started.getIntExtra("count", 0))
        assertEquals("13800000000", (started.getSerializableExtra("bundleBean") as MainInfoModel).parentPhone)

        // With requestCode in the params the start is made for result, and 10003 must show up as
        // the recorded request code.
        activity.navigate("/account/CancellationActivity", PageParams().append("requestCode", 10003))
        val forResult = shadow.nextStartedActivityForResult
        assertEquals(10003, forResult.requestCode)
        assertEquals(CancellationActivity::class.java.name, forResult.intent.component?.className)

        // Earlier starts may still be recorded; clearing them means a null below can only come
        // from the unknown route starting nothing.
        shadow.clearNextStartedActivities()
        activity.navigate("/account/NoSuchActivity")
        assertNull(shadow.nextStartedActivity)
    }
}
