// Stand-in for the AMap location SDK (com.amap.api.location): device positioning is not rebuilt here.
// The location it reports is a setting: the system properties amap.latitude, amap.longitude, amap.address and
// amap.city (by default a point in Hangzhou, the app's default map centre, with no address).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * This posts a single fix, unlike AMap, which keeps reporting fixes until stopLocation unless
     * it is set to locate once.
     */
    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (started && listener != null) {
                AMapLocation location = new AMapLocation("lbs");
                location.setLatitude(Double.parseDouble(System.getProperty("amap.latitude", "30.278001")));
                location.setLongitude(Double.parseDouble(System.getProperty("amap.longitude", "120.168069")));
                location.setAddress(System.getProperty("amap.address", ""));
                location.setCity(System.getProperty("amap.city", ""));
                location.setTime(System.currentTimeMillis());
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
