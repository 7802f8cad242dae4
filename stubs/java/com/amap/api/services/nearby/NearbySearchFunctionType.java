/* Stand-in for the unserved AMap search SDK (com.amap.api.services.nearby.NearbySearchFunctionType). */
package com.amap.api.services.nearby;

public enum NearbySearchFunctionType {
    DISTANCE_SEARCH, DRIVING_DISTANCE_SEARCH
}
