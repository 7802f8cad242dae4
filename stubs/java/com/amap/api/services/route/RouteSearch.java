/*
 * Stand-in for the unserved AMap search SDK (com.amap.api.services.route.RouteSearch): driving routes
 * come from the AMap web service path v3/direction/driving on the JVM property park.server (see
 * core.WebServiceCall), answered on the main thread with code 1000 or an error code.
 */
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.WebServiceCall;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.amap.api.services.core.WebServiceCall.string;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);
        void onDriveRouteSearched(DriveRouteResult result, int errorCode);
        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedBy;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        /**
         * Unlike AMap, which passes avoid areas to its service, this stub keeps avoidPolygons but
         * never sends them in the request.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedBy = passedBy;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public int getMode() { return mode; }
        public List<LatLonPoint> getPassedByPoints() { return passedBy; }
        public String getAvoidRoad() { return avoidRoad; }
    }

    private OnRouteSearchListener listener;

    /**
     * The context argument is ignored in this stub.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * This stub can request only driving routes, while AMap's RouteSearch also computes bus, walk
     * and ride routes.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        Map<String, String> q = new HashMap<>();
        q.put("origin", WebServiceCall.lngLat(query.getFromAndTo().getFrom()));
        q.put("destination", WebServiceCall.lngLat(query.getFromAndTo().getTo()));
        q.put("strategy", String.valueOf(query.getMode()));
        if (query.getPassedByPoints() != null && !query.getPassedByPoints().isEmpty()) {
            StringBuilder s = new StringBuilder();
            for (LatLonPoint p : query.getPassedByPoints()) s.append(s.length() > 0 ? ";" : "").append(WebServiceCall.lngLat(p));
            q.put("waypoints", s.toString());
        }
        if (query.getAvoidRoad() != null && !query.getAvoidRoad().isEmpty()) q.put("avoidroad", query.getAvoidRoad());
        WebServiceCall.get("v3/direction/driving", q, (body, code) -> {
            DriveRouteResult result = null;
            if (code == AMapException.CODE_AMAP_SUCCESS && body.get("route") instanceof JsonObject) {
                JsonObject route = body.getAsJsonObject("route");
                List<DrivePath> paths = new ArrayList<>();
                if (route.get("paths") instanceof JsonArray) {
                    for (JsonElement e : route.getAsJsonArray("paths")) paths.add(path(e.getAsJsonObject()));
                }
                result = new DriveRouteResult(query, paths, number(route.get("taxi_cost")));
            }
            if (listener != null) listener.onDriveRouteSearched(result, code);
        });
    }

    private static DrivePath path(JsonObject p) {
        List<DriveStep> steps = new ArrayList<>();
        if (p.get("steps") instanceof JsonArray) {
            for (JsonElement e : p.getAsJsonArray("steps")) {
                JsonObject s = e.getAsJsonObject();
                List<LatLonPoint> line = new ArrayList<>();
                String polyline = string(s.get("polyline"));
                if (polyline != null && !polyline.isEmpty()) {
                    for (String pt : polyline.split(";")) {
                        LatLonPoint point = WebServiceCall.point(pt);
                        if (point != null) line.add(point);
                    }
                }
                steps.add(new DriveStep(string(s.get("instruction")), string(s.get("road")), string(s.get("action")),
                        string(s.get("assistant_action")), number(s.get("distance")), number(s.get("duration")), line));
            }
        }
        return new DrivePath(number(p.get("distance")), (long) number(p.get("duration")), string(p.get("strategy")),
                number(p.get("tolls")), steps);
    }

    private static float number(JsonElement e) {
        String s = string(e);
        try {
            return s == null || s.isEmpty() ? 0f : Float.parseFloat(s);
        } catch (NumberFormatException x) {
            return 0f;
        }
    }
}
