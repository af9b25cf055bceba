/*
 * Keeps one MapView and its AMap in a singleton, configures the map, moves the camera, draws
 * polygons and view markers, tests points against polygons and forwards the view's lifecycle
 * calls. setupMap must run first, since it stores the view and map that the other methods reach
 * through nullable fields; before it or after destroyMap, most calls do nothing, while
 * centerWithPixelOffset throws. The default center parsed at setup is the fallback target for
 * changeCamera and for a failed location. With initialize true, map load moves the camera to that
 * center and then, if permission is granted, starts a location request whose result recenters the
 * map.
 */
package com.solsavio.map.utils.helper

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolygonOptions
import com.solsavio.common.utils.analysis.GsonUtil
import com.solsavio.map.utils.BaseLocationHandler
import com.solsavio.map.utils.GeoTransform
import com.solsavio.map.utils.LocationFactory
import com.solsavio.base.utils.AppConfig
import kotlin.math.roundToInt
import com.solsavio.common.permission.PermissionRequest

/**
 *@Description: 地图的控制工具
 */
object MapHelper {
    private var mapView: MapView? = null

    //地图默认中心点
    private var mapLatLng: LatLng? = null

    private var aMap: AMap? = null


    /**
     * 初始化地图
     */
    @JvmStatic
    @JvmOverloads
    fun setupMap(savedInstanceState: Bundle?, mapView: MapView, initialize: Boolean = true) {
        this.mapView = mapView
        aMap = mapView.map
        //初始化中心点
        val json = AppConfig.centerJson?:"{latitude:30.2780010000,longitude:120.1680690000}"
        mapLatLng = GsonUtil.fromJson(json, LatLng::class.java)

        mapView.apply {
            //初始化地图
            onCreate(savedInstanceState)


            //隐藏地图容器中的第三个子视图
            viewTreeObserver.addOnGlobalLayoutListener {
                // This listener is never removed, so it runs on every layout pass and hides the
                // child again each time; the cast throws if the first child is not a ViewGroup.
                val map = mapView.getChildAt(0) as ViewGroup
                val childView = map.getChildAt(2)
                childView?.visibility = View.GONE
            }

            //默认显示路况
            aMap?.isTrafficEnabled = true
            //是否允许通过手势使地图旋转
            aMap?.uiSettings?.isRotateGesturesEnabled = false
            //缩放按钮
            aMap?.uiSettings?.isZoomControlsEnabled = false
            //是否允许通过手势倾斜地图
            aMap?.uiSettings?.isTiltGesturesEnabled = false

            //设置缩放
            aMap?.moveCamera(CameraUpdateFactory.zoomTo(18f))

            // With initialize false no load listener is set, so the camera keeps zoom 18 without a
            // center and no location is requested.
            if (initialize){
                aMap?.setOnMapLoadedListener{
                    //未定位到某一个点
                    changeCamera()
                    //开始定位
                    if (PermissionRequest.of(mapView.context).isGranted()){
                        locateCurrentPosition(mapView.context)
                    }
                }
            }

        }
    }



    /**
     * 改变中心点
     */
    @JvmStatic
    @JvmOverloads
    fun changeCamera(
        latLng: LatLng? = mapLatLng,
        zoom: Float = 18f,
        anim: Boolean=false
    ) {
        if (anim){
            aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,zoom))
        }else{
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,zoom))
        }
    }




    /**
     * 重新调整到最佳点
     */
    @JvmStatic
    @JvmOverloads
    fun moveToCenterOf(latLngList: List<LatLng>,zoom:Float=18f,anim: Boolean=false){
        //获取多个点的中心点
        val newLatLng = GeoTransform.calculateCenter(latLngList)
        //移动到中心点
        changeCamera(newLatLng,zoom,anim)
    }



    /**
     * 判断一个点是否在多边形范围内
     */
    @JvmStatic
    fun isPointInPolygon(latLngList: List<LatLng>,point: LatLng):Boolean{
        // An invisible polygon is added only to use its contains test and is removed at once; with
        // no map the answer is false.
        val polygonOptions = PolygonOptions()
        for (index in latLngList.indices){
            polygonOptions.add(latLngList[index])
        }
        polygonOptions.visible(false)
        val polygon = aMap?.addPolygon(polygonOptions)
        val result = polygon?.contains(point)?:false
        polygon?.remove()
        return result
    }

    /**
     * 显示多边形
     */
    @JvmStatic
    fun addPolygon(latLngList: List<LatLng>){
        aMap?.run {
            val polygonOptions = PolygonOptions()
            for (index in latLngList.indices){
                polygonOptions.add(latLngList[index])
            }
            // Stroke alpha 50 of 255 and fill alpha 1 give a faint outline over an almost clear
            // fill; the polygon is not returned, so it cannot be removed on its own later.
            polygonOptions.strokeWidth(15f)
                .strokeColor(Color.argb(50, 1, 1, 1))
                .fillColor(Color.argb(1, 1, 1, 1))
            addPolygon(polygonOptions)
        }
    }


    /**
     * 添加View覆盖物
     */
    @JvmStatic
    @JvmOverloads
    fun addViewMarker(latLng: com.amap.api.maps.model.LatLng, view: View, json:String="") {
        val markerOption = MarkerOptions()
        //构建View覆盖物
        val bitmapDescriptor = BitmapDescriptorFactory.fromView(view)
        markerOption.position(latLng)
            .icon(bitmapDescriptor)
            .anchor(0.5f, 0.5f)
            .zIndex(9f)
            .draggable(false)

        //不展示覆盖物上的文字内容
        aMap?.addMarker(markerOption)?.run {
            // The title carries the caller's JSON as data attached to the marker, and the info
            // window is disabled so it is never shown.
            title = json
            isFixingPointEnable = false
            isInfoWindowEnable =false
        }
    }

    /**
     * 定位到某个地方
     */
    @JvmStatic
    fun locateCurrentPosition(context: Context){
        // Each call starts a new request with a new handler: an error falls back to the default
        // center, and a fix moves the camera there at zoom 18 without animation.
        LocationFactory.instance.startLocation(context,object : BaseLocationHandler() {
            override fun onLocationError() {
                super.onLocationError()
                changeCamera()
            }

            override fun handleLocation(model: AMapLocation) {
                super.handleLocation(model)
                changeCamera(LatLng(model.latitude,model.longitude))
            }
        })
    }


    /**
     * 中心点移动到某个像素
     */
    @JvmStatic
    fun centerWithPixelOffset(latLng: LatLng,range:Int){
        // scalePerPixel is map distance per pixel at the current zoom, so range 100 with scale 0.5
        // gives 200 pixels. The point is shifted 200 pixels down on screen, and that spot becomes
        // the animated center at zoom 16, although the offset was measured at the old zoom.
        val scale = aMap?.scalePerPixel!!
        val offsetPixels = (range / scale).roundToInt()
        //经纬度转换成像素点，获取到像素位置
        val projection = aMap?.projection!!
        val screenPoint = projection.toScreenLocation(latLng)
        val newScreenPoint = Point(screenPoint.x,screenPoint.y + offsetPixels)
        val result = projection.fromScreenLocation(newScreenPoint)
        changeCamera(result,16f, true)
    }




    //--------------------------------------------------------地图生命周期管理--------------------------------------------------
    /**
     * 保存当前的地图状态
     */
    @JvmStatic
    fun saveMapState(outState: Bundle) = mapView?.onSaveInstanceState(outState)

    /**
     * 恢复
     */
    @JvmStatic
    fun resumeMap() = mapView?.onResume()

    /**
     * 暂停
     */
    @JvmStatic
    fun pauseMap() = mapView?.onPause()

    /**
     * 销毁
     */
    @JvmStatic
    fun destroyMap() {
        mapView?.onDestroy()
        // Clearing both fields after onDestroy makes later calls no-ops until setupMap runs again.
        mapView = null
        aMap = null
    }




}
