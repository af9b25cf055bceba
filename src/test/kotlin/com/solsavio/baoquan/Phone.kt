package com.solsavio.baoquan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.solsavio.baoquan.activity.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Runs the app under Robolectric as a phone does: the launcher starts the launcher activity with its MAIN/LAUNCHER
 * intent; each activity an activity starts comes on top (alone when it clears the task), each one that finishes is
 * destroyed, timers and the server's answers run as time passes.
 */
class Phone {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Open activities, with the top last.
     */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    /**
     * Activities paused because another came on top. Only these are resumed, so none is paused or
     * resumed twice.
     */
    private val paused = mutableSetOf<ActivityController<out Activity>>()
    private var toastsSeen = 0

    /** The activity on top, or null when the app has left. */
    val top: Activity? get() = stack.lastOrNull()?.get()

    /** The launcher starts the app (its open screens closed first, as after leaving it) and the screens run. */
    fun launch(): Activity? {
        closeAll()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The splash screen runs through; settling waits for the screen after it.
        return settle { it !is SplashActivity }
    }

    /** Taps the visible view showing [text] (or its nearest clickable parent), then lets the screens run. */
    fun tap(text: String): Activity? {
        // Matches the whole text exactly, taking the first visible match in view-tree order.
        var view: View? = visible().firstOrNull { it.text.toString() == text } ?: throw AssertionError("没有 \"$text\"")
        // If no ancestor is clickable, nothing is clicked but the screens still run.
        while (view != null && !view.isClickable) view = view.parent as? View
        view?.performClick()
        return settle()
    }

    /** Lets timers and the server's answers run until [until] holds for the top and the screens stay still; returns the top. */
    fun settle(until: (Activity?) -> Boolean = { true }): Activity? {
        val looper = shadowOf(Looper.getMainLooper())
        // After 15 s of wall time it returns whatever is on top, without failing.
        val deadline = System.currentTimeMillis() + 15_000
        var stillSince = System.currentTimeMillis()
        // Runs until [until] holds and nothing has changed for a full second.
        while (System.currentTimeMillis() < deadline && (!until(top) || System.currentTimeMillis() - stillSince < 1_000)) {
            // Advances the looper clock by 100 ms per round, so timers fire without real waiting.
            looper.idleFor(Duration.ofMillis(100))
            var changed = false
            // filter builds a new list, so removing from stack inside forEach does not disturb the
            // iteration.
            stack.filter { it.get().isFinishing }.forEach {
                stack.remove(it)
                it.pause().stop().destroy()
                changed = true
            }
            if (changed) stack.lastOrNull()?.takeIf { paused.remove(it) }?.resume()
            // At most one started activity is taken per round.
            shadowOf(app).nextStartedActivity?.let {
                start(it)
                changed = true
            }
            // A short real sleep gives background answers time to arrive.
            if (changed) stillSince = System.currentTimeMillis() else Thread.sleep(20)
        }
        return top
    }

    /** The latest toast, if one was shown since the last look. */
    fun toast(): String? {
        // Counting the toasts keeps the same toast from being reported twice.
        if (ShadowToast.shownToastCount() == toastsSeen) return null
        toastsSeen = ShadowToast.shownToastCount()
        return ShadowToast.getTextOfLatestToast()
    }

    /** What the screen shows: the activity, its visible texts and buttons, and the latest toast since the last look. */
    fun screen(): String = buildString {
        val activity = top ?: return "(应用已退出)\n"
        appendLine("[${activity.javaClass.simpleName}]")
        visible().forEach { appendLine(if (it is Button) "  [${it.text}]" else "  ${it.text}") }
        toast()?.let { appendLine("  toast: $it") }
    }

    private fun closeAll() {
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).pause().stop().destroy()
        paused.clear()
    }

    /** Starts [intent]'s activity on top; one that clears the task closes the open screens first. */
    private fun start(intent: Intent) {
        val name = intent.component?.className ?: return
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) closeAll()
        val type = Class.forName(name).asSubclass(Activity::class.java)
        // add returns false for an activity already paused, so pause is never called twice.
        stack.lastOrNull()?.takeIf { paused.add(it) }?.pause()
        stack += Robolectric.buildActivity(type, intent).setup()
    }

    private fun visible(): List<TextView> {
        val found = mutableListOf<TextView>()
        fun walk(view: View) {
            // An invisible or gone view hides its whole subtree.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotEmpty()) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        top?.window?.decorView?.let { walk(it) }
        return found
    }
}
