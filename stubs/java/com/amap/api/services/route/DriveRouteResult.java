/* Stand-in for the unserved AMap search SDK (com.amap.api.services.route.DriveRouteResult): the paths answered for a driving query. */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Unlike AMap, this stub has no getDriveQuery(); the query only yields the start and target
 * positions.
 */
public class DriveRouteResult {
    private final RouteSearch.DriveRouteQuery query;
    private final List<DrivePath> paths;
    private final float taxiCost;

    public DriveRouteResult(RouteSearch.DriveRouteQuery query, List<DrivePath> paths, float taxiCost) {
        this.query = query;
        this.paths = paths;
        this.taxiCost = taxiCost;
    }

    public List<DrivePath> getPaths() { return paths; }
    public float getTaxiCost() { return taxiCost; }
    public LatLonPoint getStartPos() { return query.getFromAndTo().getFrom(); }
    public LatLonPoint getTargetPos() { return query.getFromAndTo().getTo(); }
}
