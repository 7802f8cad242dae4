/* Stand-in for the unserved AMap search SDK (com.amap.api.services.core.AMapException): result codes of the search services. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The service answered but not with a usable result. */
    public static final int CODE_AMAP_SERVICE_UNKNOWN_ERROR = 1900;
    /** No service could be reached (the stand-in: park.server unset, or the request failed). */
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1806;
}
