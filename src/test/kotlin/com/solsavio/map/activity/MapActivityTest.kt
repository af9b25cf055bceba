/*
 * Exercises the map screen that fine-tunes a location. openMap sets the point the location client
 * reports and the places a search can yield. It then starts the screen by route from another
 * activity, with a fix as bundleBean and request code 10003, and lets the main looper run. pick
 * plays the search screen's part by feeding a chosen place back as a result, and confirmed taps
 * the confirm button and reads the returned MapModel. The places sit about 29 m east, 490 m north
 * and 510 m north of the fix, so the 500 m limit is checked from both sides.
 */
package com.solsavio.map.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.amap.api.location.AMapLocation
import com.solsavio.account.activity.HelpActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.permission.PermissionGroups
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.map.model.MapModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The evidence location fine-tuned on the map, within 500 m of the GPS fix, returned as a MapModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapActivityTest {
    /**
     * This fix equals the point the location client reports when amap.latitude and amap.longitude
     * are unset, but openMap still sets both explicitly.
     */
    private val lat = 30.278001
    private val lng = 120.168069

    /** latitude [metres] north of the fix */
    private fun north(metres: Double) = lat + Math.toDegrees(metres / 6378137)

    @After
    fun tearDown() {
        // Clears every property openMap sets, so a later test sees the client's default point and
        // no places.
        listOf("amap.places", "amap.latitude", "amap.longitude").forEach { System.clearProperty(it) }
    }

    /** Opens the map by route for result 10003 with the fix as bundleBean, as the video capture screen does. */
    private fun openMap(): MapActivity {
        System.setProperty("amap.latitude", "$lat")
        System.setProperty("amap.longitude", "$lng")
        // north uses a radius of 6378137 m, the same one CoordinateConverter.calculateLineDistance
        // uses. Its haversine reduces to radius × Δlat for a move due north, so by that measure
        // these places lie exactly 490 m and 510 m from the fix. The east offset of 0.0003° at
        // 30.278° is about 29 m.
        System.setProperty("amap.places", """[
            {"name":"西湖文化广场","city":"杭州市","district":"浙江省杭州市拱墅区","street":"中山北路","number":"1号","latitude":$lat,"longitude":${lng + 0.0003}},
            {"name":"浙江展览馆","city":"杭州市","district":"浙江省杭州市拱墅区","street":"环城北路","number":"2号","latitude":${north(490.0)},"longitude":$lng},
            {"name":"武林广场","city":"杭州市","district":"浙江省杭州市拱墅区","street":"","number":"","latitude":${north(510.0)},"longitude":$lng}]""")
        val app = RuntimeEnvironment.getApplication()
        // The screen finds the location permissions already held.
        shadowOf(app).grantPermissions(*PermissionGroups.LOCATION)
        ConfigHelper.initialize(app)
        val host = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val fix = AMapLocation("lbs").apply { latitude = lat; longitude = lng; city = "杭州市" }
        // requestCode among the params makes this a start for result. Robolectric only records the
        // intent, so the test builds the MapActivity from it itself.
        host.navigation("/map/MapActivity", PageParams().append("bundleBean", fix).append("requestCode", 10003))
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(10003, started.requestCode)
        val activity = Robolectric.buildActivity(MapActivity::class.java, started.intent).setup().get()
        // The location client posts its fix to the main looper, so idling delivers it before the
        // address fields are read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The place picked on the search screen comes back to the map. */
    private fun pick(activity: MapActivity, latitude: Double, name: String) {
        activity.binding.llSearch.performClick()
        // The search screen must be started for result, with the fix's city passed on as
        // locationCity.
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddressActivity::class.java.name, search.intent.component?.className)
        assertEquals("杭州市", search.intent.getStringExtra("locationCity"))
        // Result code 10003 with a MapModel as bundleBean is what AddressActivity returns, per
        // AddressActivityTest.
        shadowOf(activity).receiveResult(search.intent, 10003, Intent().putExtra("bundleBean", MapModel(latitude, lng, name)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun confirmed(activity: MapActivity): MapModel {
        activity.binding.tvSure.performClick()
        assertEquals(10003, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        return shadowOf(activity).resultIntent.getSerializableExtra("bundleBean") as MapModel
    }

    @Test
    fun fixIsCentredWithItsAddressAndConfirmed() {
        val activity = openMap()
        // The address line joins district, street, number and name of the place 29 m east of the
        // fix: 浙江省杭州市拱墅区 + 中山北路 + 1号 + 西湖文化广场. The description line is street plus number only.
        assertEquals("浙江省杭州市拱墅区中山北路1号西湖文化广场", activity.binding.tvAddress.text.toString())
        assertEquals("中山北路1号", activity.binding.tvAddressDes.text.toString())
        val model = confirmed(activity)
        assertEquals(lat, model.latitude, 1e-9)
        assertEquals(lng, model.longitude, 1e-9)
        assertEquals("浙江省杭州市拱墅区中山北路1号西湖文化广场", model.address)
    }

    @Test
    fun moveWithin500mIsTakenBeyondIsRefused() {
        val activity = openMap()
        pick(activity, north(510.0), "武林广场")
        // At 510 m the pick is refused with a toast, and the camera must stay on the fix's
        // latitude.
        assertEquals("您搜索的地点不存在或超出了微调允许的范围", ShadowToast.getTextOfLatestToast())
        assertEquals(lat, activity.binding.aMap.map.cameraPosition.target.latitude, 1e-9)
        assertFalse(activity.isFinishing)

        pick(activity, north(490.0), "浙江展览馆")
        // At 490 m the pick is taken, and both the shown and the returned address switch to that
        // place.
        assertEquals("浙江省杭州市拱墅区环城北路2号浙江展览馆", activity.binding.tvAddress.text.toString())
        val model = confirmed(activity)
        assertEquals(north(490.0), model.latitude, 1e-9)
        assertEquals("浙江省杭州市拱墅区环城北路2号浙江展览馆", model.address)
    }

    @Test
    fun pinOfAViewAttachedAgainMovesWithTheMap() {
        val activity = openMap()
        val pin = activity.binding.cvLocation
        val parent = pin.parent as ViewGroup
        val index = parent.indexOfChild(pin)
        // Detaching and reattaching the pin must not stop the address from following the map,
        // which the pick below checks.
        parent.removeView(pin)
        parent.addView(pin, index)
        pick(activity, north(490.0), "浙江展览馆")
        assertEquals("浙江省杭州市拱墅区环城北路2号浙江展览馆", activity.binding.tvAddress.text.toString())
    }
}
