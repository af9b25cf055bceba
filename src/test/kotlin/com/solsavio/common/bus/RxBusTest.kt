/*
 * Checks that RxBus hands events posted on a background thread to a subscriber on the main looper,
 * in posting order, and that dispose stops delivery. Robolectric's main looper holds queued work
 * until idle() runs it.
 */
package com.solsavio.common.bus

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Events posted from any thread reach subscribers on the main thread, in order, until disposed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RxBusTest {

    @Test
    fun deliversOnTheMainThread() {
        val received = mutableListOf<String>()
        val loopers = mutableListOf<Looper?>()
        val disposable = RxBus.getInstance().subscribe {
            received.add(it.action + ":" + it.getInt(-1))
            loopers.add(Looper.myLooper())
        }
        val poster = Thread { RxBus.instance.post(RxEvent("a", 1), RxEvent("b")) }
        poster.start()
        poster.join()
        shadowOf(Looper.getMainLooper()).idle()
        // RxEvent("b") carries no int, so getInt(-1) falls back to -1 and its entry reads "b:-1".
        assertEquals(listOf("a:1", "b:-1"), received)
        loopers.forEach { assertSame(Looper.getMainLooper(), it) }

        disposable.dispose()
        RxBus.instance().post(RxEvent("c"))
        shadowOf(Looper.getMainLooper()).idle()
        // Still 2: after dispose the event "c" reaches no one.
        assertEquals(2, received.size)
    }
}
