// Stand-in for the AMap search SDK (com.amap.api.services): AMap's servers can't be reached from here.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The server's host can't be reached. */
    public static final int CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION = 1804;

    public AMapException(String message) {
        super(message);
    }
}
