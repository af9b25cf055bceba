// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a map renderer is not rebuilt here.
// Web Mercator: the camera target sits at the centre of the map view.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double x(double lng, double world) {
        return (lng + 180) / 360 * world;
    }

    private static double y(double lat, double world) {
        double r = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * world;
    }

    /**
     * With no bearing or tilt on this camera, this is a flat Web Mercator offset from the view
     * centre; the AMap SDK also follows rotation and tilt.
     */
    public Point toScreenLocation(LatLng latLng) {
        double world = worldSize(camera.zoom);
        double dx = x(latLng.longitude, world) - x(camera.target.longitude, world);
        double dy = y(latLng.latitude, world) - y(camera.target.latitude, world);
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double world = worldSize(camera.zoom);
        double px = x(camera.target.longitude, world) + point.x - width / 2.0;
        double py = y(camera.target.latitude, world) + point.y - height / 2.0;
        double lng = px / world * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / world))));
        return new LatLng(lat, lng);
    }
}
