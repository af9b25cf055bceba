/*
 * Lets the user fine-tune a location on an AMap view, starting from an AMapLocation passed in the
 * launching intent under "bundleBean". Camera movement drives reverse geocoding: when the camera
 * settles, its target is queried asynchronously and the geocode listener fills the address labels.
 * Both the confirm button and a result from the address search screen go through selectPoint,
 * which accepts a point only within 500 meters of the origin. Lifecycle callbacks forward to
 * MapHelper, starting with setupMap in onCreate and ending with destroyMap in onDestroy.
 */
package com.solsavio.map.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.map.databinding.ActivityMapBinding
import com.solsavio.map.model.MapModel
import com.solsavio.map.utils.helper.MapHelper
import com.solsavio.map.R

@Route(path = "/map/MapActivity")
class MapActivity : BaseActivity<ActivityMapBinding>() {
    private val geocodeSearch by lazy { GeocodeSearch(this) }
    /**
     * The launching intent must hold an AMapLocation under "bundleBean"; if it does not, the first
     * access throws from the !! or the cast.
     */
    private val originLocation by lazy { intent.getParcelableExtra<Parcelable>("bundleBean")!! as AMapLocation }

    /**
     * This and lastLocLon hold the last settled camera target, compared in the camera listener;
     * both start at 0.0.
     */
    private var lastLocLat = 0.0

    private var lastLocLon = 0.0

    /**
     * Measures the straight-line distance from the origin. With close true it returns a MapModel
     * under result code 10003 and finishes; with close false it only moves the camera. A null
     * address falls back to the current tvAddress text. For example, a point 600 m away gets the
     * toast and the camera returns to the origin.
     */
    private fun selectPoint(latLng: LatLng, address: String? = null, close: Boolean = true) {
        val distance =
            CoordinateConverter.calculateLineDistance(
                DPoint(
                    originLocation.latitude,
                    originLocation.longitude
                ), DPoint(latLng.latitude, latLng.longitude)
            ).toDouble()
        // Fine-tuning is only allowed within 500 meters of the original location
        if (distance <= 500) {
            if (close) {
                setResult(
                    10003,
                    Intent().putExtra("bundleBean",
                        MapModel(latLng.latitude, latLng.longitude, address ?: binding.tvAddress.text.toString()))
                )
                finish()
            } else {
                MapHelper.changeCamera(
                    LatLng(
                        latLng.latitude,
                        latLng.longitude,
                    )
                )
            }
        } else {
            showToast("您搜索的地点不存在或超出了微调允许的范围")
            MapHelper.changeCamera(LatLng(originLocation.latitude, originLocation.longitude))
        }

    }


    override fun initView() {
        super.initView()
        statusBarBuilder.apply {
            statusBarColor = ContextCompat.getColor(this@MapActivity, R.color.white)
            fitWindow = true
        }

        MapHelper.changeCamera(LatLng(originLocation.latitude, originLocation.longitude))
        // Drag panning is switched off, so the camera target moves through changeCamera calls such
        // as those in selectPoint.
        binding.aMap.map.uiSettings?.setScrollGesturesEnabled(false)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10003 matches the requestCode passed to AddressActivity in initListeners. resultCode is
        // not checked, so any result that carries data is used, and close is false so the camera
        // moves there instead of finishing.
        if (requestCode == 10003 && data != null) {
            val mapModel = data.getSerializableExtra("bundleBean") as MapModel
            selectPoint(LatLng(mapModel.latitude, mapModel.longitude), mapModel.address, false)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view and the saved state are handed to MapHelper, which the later lifecycle
        // callbacks also drive.
        MapHelper.setupMap(savedInstanceState, binding.aMap)
    }

    override fun onDestroy() {
        super.onDestroy()
        MapHelper.destroyMap()
    }

    override fun onPause() {
        super.onPause()
        MapHelper.pauseMap()
    }

    override fun onResume() {
        super.onResume()
        MapHelper.resumeMap()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        MapHelper.saveMapState(outState)

    }

    override fun initListeners() {
        super.initListeners()
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.tvSure.setOnClickListener {
            // Confirms the current camera target; the address comes from whatever tvAddress shows
            // at that moment.
            selectPoint(binding.aMap.map.cameraPosition!!.target)
        }
        binding.llSearch.setOnClickListener {
            navigation(
                "/map/AddressActivity", PageParams()
                    .append("locationCity", originLocation.city)
                    .append("requestCode", 10003)
            )
        }
        binding.aMap.map.setOnMapTouchListener {
            if (it.action == MotionEvent.ACTION_DOWN) {
                binding.cvLocation.startMove()
            }
        }
        binding.aMap.map.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {
                binding.cvLocation.startMove()
                val latLng = binding.aMap.map.cameraPosition.target
                // Both coordinates must differ from the stored ones. If only latitude changes, the
                // labels are left untouched.
                if (lastLocLat != latLng.latitude && lastLocLon != latLng.longitude) {
                    gone(binding.tvAddressDes)
                    binding.tvAddress.text = "正在获取地点..."
                    binding.tvAddressDes.text = ""
                }
            }

            override fun onCameraChangeFinish(p0: CameraPosition?) {
                val latLng = binding.aMap.map.cameraPosition!!.target
                val regeocodeQuery = RegeocodeQuery(
                    LatLonPoint(latLng.latitude, latLng.longitude),
                    500f,
                    GeocodeSearch.AMAP
                )
                // A query is sent on every camera stop with a 500 m radius and AMAP coordinates;
                // its result arrives in onRegeocodeSearched.
                geocodeSearch.getFromLocationAsyn(regeocodeQuery)
                // stopMove and the stored position update use the same both-coordinates rule as
                // onCameraChange.
                if (lastLocLat != latLng.latitude && lastLocLon != latLng.longitude) {
                    binding.cvLocation.stopMove()
                    lastLocLat = latLng.latitude
                    lastLocLon = latLng.longitude
                }
            }
        })

        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(p0: RegeocodeResult?, p1: Int) {
                val errorText = "没有检索到结果"
                // 1000 is AMap search's success code; a null result or any other code shows
                // errorText and hides the detail label.
                if (p0 != null && 1000 == p1) {
                    val regeocodeAddress = p0.regeocodeAddress
                    val formatAddress = regeocodeAddress.formatAddress
                    binding.tvAddress.text = if (!TextUtils.isEmpty(formatAddress)) formatAddress else errorText
                    regeocodeAddress.streetNumber.apply {
                        // Street and number are joined, and the detail label is shown only when
                        // the joined text is non-empty.
                        val numberStreet = this.street + this.number
                        if (!TextUtils.isEmpty(numberStreet)) {
                            visible(binding.tvAddressDes)
                            binding.tvAddressDes.text = numberStreet
                        } else
                            gone(binding.tvAddressDes)
                    }
                } else {
                    binding.tvAddress.text = errorText
                    gone(binding.tvAddressDes)
                }
            }

            override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

            }
        })

    }


}
