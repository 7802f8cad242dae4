/* Stand-in for the unserved AMap search SDK (com.amap.api.services.route.RideRouteResult): only a listener parameter type; the stand-in never computes this route kind. */
package com.amap.api.services.route;

public class RideRouteResult {
}
