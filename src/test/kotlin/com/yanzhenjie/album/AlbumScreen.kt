/*
 * Drives the album picker that another activity has just started, as a user would. The constructor
 * takes the intent that activity last started, which Robolectric hands out only once, and builds
 * the picker from it. tap finds a picture's cell by its file path given as content description.
 * confirm clicks the first Button met in a depth-first walk of the window.
 */
package com.yanzhenjie.album

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The album picker that [from] has just started, used as a user would: tap pictures, confirm, or go back. */
class AlbumScreen(from: Activity) {
    val activity: Activity = Robolectric.buildActivity(AlbumActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

    fun tap(picture: File) {
        shadowOf(Looper.getMainLooper()).idle()
        val cells = ArrayList<View>()
        activity.window.decorView.findViewsWithText(cells, picture.path, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // single() fails the test when no cell, or more than one, carries the path.
        cells.single().performClick()
    }

    fun confirm() = button(activity.window.decorView)!!.performClick()

    private fun button(view: View): Button? =
        view as? Button ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { button(group.getChildAt(it)) } }
}
