// Stand-in for the AMap location SDK (com.amap.api.location): device positioning is not rebuilt here.
package com.amap.api.location;

public final class CoordinateConverter {
    private static final double EARTH_RADIUS = 6378137;

    private CoordinateConverter() {
    }

    /** Great-circle distance in metres. */
    public static float calculateLineDistance(DPoint a, DPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.sqrt(h)));
    }
}
