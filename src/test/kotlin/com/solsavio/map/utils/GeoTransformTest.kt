/*
 * Checks GeoTransform's datum conversions against fixed results for one point, and its distance
 * helpers. As the assertions read, calculateLatLngRange returns a box around a point as [west lng,
 * east lng, south lat, north lat], and createBounds turns such edges into LatLngBounds whose
 * southwest corner is the south latitude and west longitude.
 */
package com.solsavio.map.utils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The datum conversions agree with known coordinate pairs (Tiananmen, 116.404 E 39.915 N); range and bounds. */
class GeoTransformTest {

    @Test
    fun conversionsAgreeWithKnownPairs() {
        assertArrayEquals(doubleArrayOf(116.39762729119315, 39.90865673957631), GeoTransform.bd09ToGcj02(116.404, 39.915), 1e-9)
        assertArrayEquals(doubleArrayOf(116.41036949371029, 39.92133699351021), GeoTransform.gcj02ToBd09(116.404, 39.915), 1e-9)
        assertArrayEquals(doubleArrayOf(116.39775550083061, 39.91359571849836), GeoTransform.gcj02ToWgs84(116.404, 39.915), 1e-9)
        // BD-09 to WGS-84 goes through GCJ-02; outside China GCJ-02 is WGS-84
        assertArrayEquals(GeoTransform.gcj02ToWgs84(116.39762729119315, 39.90865673957631), GeoTransform.bd09ToWgs84(116.404, 39.915), 1e-9)
        // The point must come back bit for bit (delta 0.0), so no offset at all may be applied
        // there.
        assertArrayEquals(doubleArrayOf(2.3522, 48.8566), GeoTransform.gcj02ToWgs84(2.3522, 48.8566), 0.0)
    }

    @Test
    fun rangeAndBoundsAroundAPoint() {
        // 500 m is 500 / 6370693.5 rad of latitude
        val range = GeoTransform.calculateLatLngRange(120.168069, 30.278001, 500)
        // In degrees that is about 0.0045°, so the box is roughly 0.009° tall.
        val dLat = Math.toDegrees(500 / 6370693.5)
        assertEquals(30.278001 - dLat, range[2], 1e-6)
        assertEquals(30.278001 + dLat, range[3], 1e-6)
        // A degree of longitude shrinks with cos(latitude). At 30.278°, cos is about 0.864, so the
        // east edge lies about 0.0045 / 0.864 ≈ 0.0052° past the point.
        assertEquals(dLat / Math.cos(Math.toRadians(30.278001)), range[1] - 120.168069, 1e-6)
        val bounds = GeoTransform.createBounds(range[3], range[1], range[2], range[0])
        assertEquals(range[2], bounds.southwest.latitude, 0.0)
        assertEquals(range[0], bounds.southwest.longitude, 0.0)
        assertEquals(true, bounds.contains(com.amap.api.maps.model.LatLng(30.278001, 120.168069)))
    }
}
