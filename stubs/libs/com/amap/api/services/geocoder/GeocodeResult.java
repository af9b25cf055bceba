// Stand-in for the AMap search SDK (com.amap.api.services): AMap's servers can't be reached from here.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
