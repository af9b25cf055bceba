/*
 * Converts coordinates between BD-09, GCJ-02 and WGS-84, and adds geometry helpers for maps: a
 * spherical centre point, a box around a point, random points and ordered bounds. Every function
 * is static and keeps no state. bd09ToWgs84 chains bd09ToGcj02 into gcj02ToWgs84, which relies on
 * isOutOfChina, transformLat and transformLon. Returned arrays are [longitude, latitude], while
 * LatLng takes latitude first.
 */
package com.solsavio.map.utils

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import java.util.Random
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object GeoTransform {
    private const val PI = 3.1415926535897932384626
    private const val X_PI = 52.35987755982988
    private const val SEMI_MAJOR_AXIS = 6378245.0 // 地球半径
    private const val ECCENTRICITY_SQ = 0.00669342162296594323 // 偏心率平方
    /**
     * 计算所有经纬度点的中心点
     */
    @JvmStatic
    fun calculateCenter(points: List<LatLng>): LatLng {
        // Averages the points as unit vectors and turns the mean vector back into degrees, so
        // points at longitude 179 and -179 average to 180, not 0. An empty list divides 0 by 0,
        // which gives NaN coordinates.
        val count = points.size
        var x = 0.0
        var y = 0.0
        var z = 0.0
        for (i in points.indices) {
            val lon = points[i].longitude * PI / 180
            val lat = points[i].latitude * PI / 180
            x += cos(lat) * cos(lon)
            y += cos(lat) * sin(lon)
            z += sin(lat)
        }
        x /= count.toDouble()
        y /= count.toDouble()
        z /= count.toDouble()
        val centerLongitude = atan2(y, x)
        val centerLatitude = atan2(z, sqrt(x * x + y * y))
        return LatLng(centerLatitude * 180 / PI, centerLongitude * 180 / PI)

    }

    private const val PI_ROUNDED = 3.14159265359 // 定义常量 π
    private const val DEG_TO_RAD = 0.01745329252 // 将角度转换为弧度的系数
    private const val EARTH_RADIUS = 6370693.5

    @JvmStatic
    fun calculateLatLngRange(lng: Double, lat: Double, m: Int): DoubleArray = DoubleArray(4).apply {
        val lat0 = lat * DEG_TO_RAD
        val cosAngle = cos(m / EARTH_RADIUS) // 距离对应圆心角的余弦

        // Solves the spherical law of cosines at constant latitude, cos d = sin²φ + cos²φ·cos Δλ,
        // for Δλ in degrees.
        val deltaLng = (acos((cosAngle - sin(lat0) * sin(lat0)) / (cos(lat0) * cos(lat0))) / DEG_TO_RAD) // 计算经度变化量
        this[0] = lng - deltaLng // 计算最小经度值
        this[1] = lng + deltaLng // 计算最大经度值

        // These are the coefficients of s² − 2 cos d sin φ s + cos²d − cos²φ = 0. Its roots are
        // sin(φ − d) and sin(φ + d), the latitudes reached by moving d south and north.
        val linearCoefficient = -2 * cosAngle * sin(lat0) // 二次方程的一次项系数（为了求解最小和最大纬度值时使用）
        val delta = linearCoefficient * linearCoefficient - 4 * (cosAngle * cosAngle - cos(lat0) * cos(lat0)) // 计算delta值
        val latMin = (-linearCoefficient - sqrt(delta)) / 2 // 计算最小纬度值（因为有两个实数解，要取最小的一个）
        val latMax = (-linearCoefficient + sqrt(delta)) / 2 // 计算最大纬度值（因为有两个实数解，要取最大的一个）
        this[2] = (180 / PI_ROUNDED) * asin(latMin) // 计算最小纬度值并转换为角度
        this[3] = (180 / PI_ROUNDED) * asin(latMax) // 计算最大纬度值并转换为角度
    }

    /**
     * 生成起点附近的随机路线点，并以终点结尾
     */
    @JvmStatic
    fun generateRoutePoints(
        startPoint: LatLng,
        endPoint: LatLng
    ): List<LatLng> {
        // The list holds the start, up to 50 distinct random points and then the end. Duplicates
        // are skipped, so the count varies.
        val points: MutableList<LatLng> = ArrayList()
        points.add(startPoint) // 起点
        val startLat = startPoint.latitude
        val startLng = startPoint.longitude
        //生成50个随机点
        for (i in 0..49) {
            // 10 − 20·random lies in (−10, 10], and dividing by 10, 100 or 1000 caps the offset at
            // 1, 0.1 or 0.01 degrees. For example, random 0.25 with divisor 100 gives +0.05.
            val tempLat = startLat + (10 - 20 * Math.random()) / 10.0.pow(
                (Random().nextInt(
                    3
                ) + 1).toDouble()
            )
            val tempLng = startLng + (10 - 20 * Math.random()) / 10.0.pow(
                (Random().nextInt(
                    3
                ) + 1).toDouble()
            )
            val tempPoint = LatLng(tempLat, tempLng)
            if (!points.contains(tempPoint)) points.add(tempPoint) // 生成的随机点
        }
        // If every random point was a duplicate, one point is added 0.001 degrees away on a random
        // diagonal, so at least one lies between start and end.
        if (points.size == 1) {
            points.add(LatLng(startLat + (if (Math.random() > 0.5) 1 else -1) / 10.0.pow(3.0),
                startLng + (if (Math.random() > 0.5) 1 else -1) / 10.0.pow(3.0)))
        }
        if (!points.contains(endPoint)) points.add(endPoint)//终点
        return points
    }

    @JvmStatic
    fun randomLatLng(minLng: Double, maxLng: Double, minLat: Double, maxLat: Double): LatLng {
        // Each axis is drawn uniformly from [min, max) and rounded half-up to 6 decimal places.
        val lng = java.math.BigDecimal(Math.random() * (maxLng - minLng) + minLng)
            .setScale(6, java.math.BigDecimal.ROUND_HALF_UP).toDouble()
        val lat = java.math.BigDecimal(Math.random() * (maxLat - minLat) + minLat)
            .setScale(6, java.math.BigDecimal.ROUND_HALF_UP).toDouble()
        return LatLng(lat, lng)
    }

    @JvmStatic
    fun bd09ToGcj02(bdLon: Double, bdLat: Double): DoubleArray {
        // Shifts the origin, then adjusts the polar radius and angle by small sine and cosine
        // terms. gcj02ToBd09 applies the opposite terms, evaluated on its own input, so the two
        // functions are only approximate inverses.
        val x = bdLon - 0.0065
        val y = bdLat - 0.006
        val r = sqrt(x * x + y * y) - 2.0e-5 * sin(y * X_PI)
        val theta = atan2(y, x) - 3.0e-6 * cos(x * X_PI)
        val gcjLon = r * cos(theta)
        val gcjLat = r * sin(theta)
        return doubleArrayOf(gcjLon, gcjLat)
    }

    @JvmStatic
    fun bd09ToWgs84(bdLon: Double, bdLat: Double): DoubleArray {
        val gcj02 = bd09ToGcj02(bdLon, bdLat)
        return gcj02ToWgs84(gcj02[0], gcj02[1])
    }

    @JvmStatic
    fun gcj02ToBd09(gcjLon: Double, gcjLat: Double): DoubleArray {
        val r = sqrt(gcjLon * gcjLon + gcjLat * gcjLat) + 2.0e-5 * sin(gcjLat * X_PI)
        val theta = atan2(gcjLat, gcjLon) + 3.0e-6 * cos(gcjLon * X_PI)
        val bdLon = r * cos(theta) + 0.0065
        val bdLat = r * sin(theta) + 0.006
        return doubleArrayOf(bdLon, bdLat)
    }

    @JvmStatic
    fun gcj02ToWgs84(gcjLon: Double, gcjLat: Double): DoubleArray {
        var wgsLon: Double
        var wgsLat: Double
        // Points outside this fixed box are returned unchanged; a point exactly on an edge counts
        // as inside.
        if (isOutOfChina(gcjLon, gcjLat)) {
            wgsLon = gcjLon
            wgsLat = gcjLat
        } else {
            // The offsets are evaluated at the GCJ-02 input itself, relative to longitude 105 and
            // latitude 35, and are subtracted once without iteration.
            val x: Double = gcjLon - 105.0
            val y: Double = gcjLat - 35.0
            val transLat = transformLat(x, y)
            val transLon = transformLon(x, y)
            val sinLat = sin(gcjLat / 180.0 * PI)
            // 1 − e²sin²φ: dividing the semi-major axis by its square root gives the prime
            // vertical radius, which with cos φ converts transLon into degrees.
            val latOffsetMulti: Double = 1 - ECCENTRICITY_SQ * sinLat * sinLat
            val sqrtLatOffsetMulti: Double = sqrt(latOffsetMulti)
            val lonOffset: Double = transLon * 180.0 / (SEMI_MAJOR_AXIS / sqrtLatOffsetMulti * cos(gcjLat / 180.0 * PI) * PI)
            // This is the meridian radius a(1 − e²)/(1 − e²sin²φ)^1.5, used to convert transLat
            // into degrees.
            val latOffsetMultiHalf: Double = (1 - ECCENTRICITY_SQ) * SEMI_MAJOR_AXIS / (latOffsetMulti * sqrtLatOffsetMulti)
            // Both lines reduce to input minus offset; for example, 116.4 with an offset of 0.005
            // gives 116.395.
            wgsLon = gcjLon * 2 - (gcjLon + lonOffset)
            wgsLat = gcjLat * 2 - (gcjLat + transLat * 180.0 / (latOffsetMultiHalf * PI))
        }
        return doubleArrayOf(wgsLon, wgsLat)
    }

    private fun isOutOfChina(lon: Double, lat: Double): Boolean {
        return lon < 72.004 || lon > 137.8347 ||
                lat < 0.8293 || lat > 55.8271

    }

    /**
     * A polynomial plus sine series, all scaled by 2/3. transformLon has the same shape, but its
     * sine terms depend only on x.
     */
    private fun transformLat(x: Double, y: Double): Double {
        var ret: Double = (-100.0
                + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2
                * sqrt(abs(x)))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += ((160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0))
                * 2.0 / 3.0)
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        var ret: Double = (300.0
                + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1
                * sqrt(abs(x)))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += ((150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0
                * PI))
                * 2.0 / 3.0)
        return ret
    }

    @JvmStatic
    fun createBounds(lat1: Double, lng1: Double, lat2: Double, lng2: Double): LatLngBounds {
        // Sorts each pair into ascending order so the first LatLng is the south-west corner,
        // whatever order the caller used; equal values swap with no effect.
        var _lat1 = lat1
        var _lng1 = lng1
        var _lat2 = lat2
        var _lng2 = lng2
        if (_lat1 >= lat2) {
            val tmp = _lat1
            _lat1 = _lat2
            _lat2 = tmp
        }
        if (lng1 >= _lng2) {
            val tmp: Double = _lng1
            _lng1 = _lng2
            _lng2 = tmp
        }
        return LatLngBounds(LatLng(_lat1, _lng1), LatLng(_lat2, _lng2))
    }

}
