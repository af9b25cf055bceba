/*
 * Finds every generated binding class among the compiled classes under target/classes and loads it
 * by name. It then calls that class's static inflate method into a throwaway FrameLayout on a
 * themed activity. A layout that fails to inflate, or whose views don't match their casts, throws
 * and fails the test.
 */
package com.solsavio.baoquan

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Every binding class in the build inflates from its layout: each id'd view is there, of the type it casts to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesFromItsLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before inflating, so theme attributes used by the layouts resolve
        // against AppTheme.
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        // The path is relative to the working directory, and each class file maps to a name, e.g.
        // com/x/databinding/FooBinding.class becomes com.x.databinding.FooBinding.
        val root = File("target/classes")
        val names = root.walk()
            .filter { it.path.contains("/databinding/") && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace('/', '.') }
            .toList()
        // Keeps a wrong or empty directory from passing by checking nothing.
        assertTrue(names.size > 70)
        for (name in names) {
            val type = Class.forName(name)
            val parent = FrameLayout(activity)
            val binding = try {
                // Most bindings have inflate(inflater, parent, attachToParent); bindings for
                // layouts with a merge root have only inflate(inflater, parent), hence the
                // fallback.
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, parent, false)
            } catch (e: NoSuchMethodException) {
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
            } as ViewBinding
            assertTrue(name, binding.root != null)
        }
    }
}
