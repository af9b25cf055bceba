// Stand-in for the AMap search SDK (com.amap.api.services): AMap's servers can't be reached from here.
// Reverse geocoding answers, on the main thread, the address of the nearest place of the setting amap.places
// (core.Places) within the query's radius; with none there, an empty address.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import org.json.JSONObject;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * Queries run here whatever ServiceSettings holds, unlike AMap, whose search SDK refuses them
     * until the app has shown and agreed to its privacy terms.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeAddress address = getFromLocation(query);
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        JSONObject nearest = null;
        double best = query.getRadius();
        for (JSONObject place : Places.all()) {
            double d = Places.distance(query.getPoint(), Places.point(place));
            if (d <= best) {
                best = d;
                nearest = place;
            }
        }
        if (nearest == null) {
            return new RegeocodeAddress("", new StreetNumber("", ""));
        }
        String street = nearest.optString("street");
        String number = nearest.optString("number");
        return new RegeocodeAddress(nearest.optString("district") + street + number + nearest.optString("name"),
                new StreetNumber(street, number));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
