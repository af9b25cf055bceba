// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a map renderer is not rebuilt here.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private String title;
    private boolean fixingPointEnable = true;
    private boolean infoWindowEnable = true;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isFixingPointEnable() {
        return fixingPointEnable;
    }

    public void setFixingPointEnable(boolean enable) {
        fixingPointEnable = enable;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    /**
     * Only stored; in the AMap SDK it sets whether a tap opens the info window.
     */
    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }
}
