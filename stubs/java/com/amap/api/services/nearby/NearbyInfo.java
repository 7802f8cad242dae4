/* Stand-in for the unserved AMap search SDK (com.amap.api.services.nearby.NearbyInfo): one nearby user (the stand-in never has any). */
package com.amap.api.services.nearby;

import com.amap.api.services.core.LatLonPoint;

public class NearbyInfo {
    private String userID;
    private LatLonPoint point;
    private int distance;

}
