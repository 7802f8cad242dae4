/*
 * Draws an AMap driving route as one polyline plus markers and tracks everything it adds, so
 * removeFromMap can take it off again. addToMap builds routePoints from the start, each step's
 * points and the end, then adds the line and markers. zoomToSpan frames those points, so before
 * addToMap has run it frames only the start, end and through points. The node-icon and color
 * settings take effect at the next addToMap.
 */
package com.branelix.park.utils.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.branelix.park.R;
import com.branelix.park.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画一条驾车路线：起终点、（可选）每段起点的节点、路线折线、途经点
 */
public class DrivingRouteOverlay {
    /**
     * ROUTE_COLOR is used when the colorful flag is off; when it is on, the whole line takes
     * COLORFUL_COLOR.
     */
    private static final int ROUTE_COLOR = Color.parseColor("#537edc");
    private static final int COLORFUL_COLOR = Color.parseColor("#00b050");
    private static final float ROUTE_WIDTH = 18f;

    private final Context mContext;
    private final AMap mAMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<LatLonPoint> throughPointList;

    /**
     * Every marker and polyline added is kept here so removeFromMap can remove it.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    /**
     * addToMap fills this list and zoomToSpan reads it.
     */
    private final List<LatLng> routePoints = new ArrayList<>();
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.mContext = context;
        this.mAMap = amap;
        this.drivePath = path;
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = throughPointList;
    }

    /** 是否显示每段路的节点 */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * 是否按路况分色；路线结果不带路况分段时，整条线用畅通色画
     */
    public void setIsColorfulline(boolean iscolorfulline) {
        // In this class the flag only chooses one of the two colors for the whole line; no segment
        // is colored on its own.
        this.isColorfulline = iscolorfulline;
    }

    public void addToMap() {
        // With no path or no steps nothing is drawn, and routePoints keeps its earlier contents.
        if (drivePath == null || drivePath.getSteps() == null) {
            return;
        }
        // routePoints is rebuilt on each call, but markers and polylines are not cleared. A second
        // call without removeFromMap therefore draws a second copy, which removeFromMap also
        // removes.
        routePoints.clear();
        routePoints.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> polyline = step.getPolyline();
            // A step with no points adds neither a node marker nor any line points.
            if (polyline == null || polyline.isEmpty()) continue;
            // The node marker sits at the first point of each step, centered on it, with the
            // step's action and road in its title.
            if (nodeIconVisible) {
                markers.add(mAMap.addMarker(new MarkerOptions()
                        .position(AMapUtil.convertToLatLng(polyline.get(0)))
                        .title("方向:" + step.getAction() + "\n道路:" + step.getRoad())
                        .snippet(step.getInstruction())
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
            }
            for (LatLonPoint point : polyline) {
                routePoints.add(AMapUtil.convertToLatLng(point));
            }
        }
        routePoints.add(endPoint);
        // A single polyline covers the whole route, from the start through every step point to the
        // end.
        polylines.add(mAMap.addPolyline(new PolylineOptions()
                .addAll(routePoints)
                .color(isColorfulline ? COLORFUL_COLOR : ROUTE_COLOR)
                .width(ROUTE_WIDTH)));

        markers.add(mAMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start))));
        markers.add(mAMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end))));
        // Through points are shown only as markers.
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                markers.add(mAMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(point)).title("途经点")));
            }
        }
    }

    /**
     * Clearing the tracked lists keeps a later removal from touching objects already removed;
     * routePoints is kept, so zoomToSpan still works.
     */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

    /** 移动镜头到能看到整条路线 */
    public void zoomToSpan() {
        // The start and end are included even when no steps were drawn.
        LatLngBounds.Builder builder = LatLngBounds.builder().include(startPoint).include(endPoint);
        for (LatLng point : routePoints) {
            builder.include(point);
        }
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                builder.include(AMapUtil.convertToLatLng(point));
            }
        }
        // The 50 px padding keeps the route away from the map edges.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
