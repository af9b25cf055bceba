// Stand-in for the AMap search SDK (com.amap.api.services): AMap's servers can't be reached from here.
// The places the stand-in knows are a setting: the system property amap.places, a JSON array of
// {name, city, district, street, number, latitude, longitude}. Geocoding and input tips are answered from it.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    private Places() {
    }

    public static List<JSONObject> all() {
        List<JSONObject> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(System.getProperty("amap.places", "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("amap.places: " + e.getMessage(), e);
        }
        return list;
    }

    public static LatLonPoint point(JSONObject place) {
        return new LatLonPoint(place.optDouble("latitude"), place.optDouble("longitude"));
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6378137 * Math.asin(Math.sqrt(h));
    }
}
