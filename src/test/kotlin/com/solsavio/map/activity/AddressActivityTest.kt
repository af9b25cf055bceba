/*
 * Drives the address search screen under Robolectric. The first test puts a place list in the
 * amap.places system property, types a keyword, clicks the search icon and then clicks a row. It
 * expects only places in the city passed as locationCity to be listed, and the clicked one to come
 * back as the screen's result. The second test hands tips straight to showTips, skipping the
 * search, to check that a tip without a point leaves the screen open.
 */
package com.solsavio.map.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.solsavio.map.model.MapModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A keyword search lists the tips of the same city; picking one returns it as a MapModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressActivityTest {

    @After
    fun tearDown() {
        // System properties outlive a single test, so the place list is cleared here to keep it
        // from reaching the next test.
        System.clearProperty("amap.places")
    }

    @Test
    fun searchListsTipsOfTheCityAndPickReturnsOne() {
        // Three places match the keyword, but the last is in another city, so two rows are
        // expected; the second Hangzhou entry, at 30.2448, 120.1410, is the one clicked later.
        System.setProperty("amap.places", """[
            {"name":"西湖文化广场","city":"杭州市","district":"浙江省杭州市拱墅区","street":"中山北路","number":"1号","latitude":30.2779,"longitude":120.1655},
            {"name":"西湖公园","city":"杭州市","district":"浙江省杭州市西湖区","street":"龙井路","number":"2号","latitude":30.2448,"longitude":120.1410},
            {"name":"西湖宾馆","city":"南昌市","district":"江西省南昌市东湖区","street":"","number":"","latitude":28.68,"longitude":115.89}]""")
        val intent = Intent(RuntimeEnvironment.getApplication(), AddressActivity::class.java).putExtra("locationCity", "杭州市")
        val activity = Robolectric.buildActivity(AddressActivity::class.java, intent).setup().get()
        val binding = activity.binding

        binding.etSearch.setText("西湖")
        binding.ivSearch.performClick()
        // Runs what was posted to the main looper so the results are in the list before the
        // adapter is read.
        shadowOf(Looper.getMainLooper()).idle()

        val adapter = binding.xrvMap.adapter!!
        assertEquals(2, adapter.itemCount)
        // Position 1 is the second Hangzhou entry, so the returned model must carry that name and
        // those coordinates.
        binding.xrvMap.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // 10003 is the same code MapActivityTest's pick feeds back to the map as this screen's
        // result.
        assertEquals(10003, shadowOf(activity).resultCode)
        val model = shadowOf(activity).resultIntent.getSerializableExtra("bundleBean") as MapModel
        assertEquals("西湖公园", model.address)
        assertEquals(30.2448, model.latitude, 1e-9)
        assertEquals(120.1410, model.longitude, 1e-9)
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun tipWithoutCoordinateIsNotReturned() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddressActivity::class.java).putExtra("locationCity", "杭州市")
        val activity = Robolectric.buildActivity(AddressActivity::class.java, intent).setup().get()
        val binding = activity.binding
        // The first tip has a null point, so clicking it must not finish the screen; the second
        // has one and is returned.
        activity.showTips(mutableListOf(Tip("西湖", null, "浙江省杭州市", ""),
            Tip("西湖公园", LatLonPoint(30.2448, 120.1410), "浙江省杭州市西湖区", "龙井路2号")))
        shadowOf(Looper.getMainLooper()).idle()

        binding.xrvMap.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertFalse(activity.isFinishing)
        binding.xrvMap.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("西湖公园", (shadowOf(activity).resultIntent.getSerializableExtra("bundleBean") as MapModel).address)
    }
}
