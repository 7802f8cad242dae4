/*
 * Stand-in for the unserved AMap SDK (com.amap.api.maps.Projection): converts between screen pixels
 * and LatLng with the Web-Mercator formula (256-px world at zoom 0), the camera target at the view centre.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width, height;
    private final double worldSize;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.worldSize = 256 * Math.pow(2, camera.zoom);
    }

    private double x(double lng) {
        return (lng + 180) / 360 * worldSize;
    }

    private double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize;
    }

    /**
     * Tilt and bearing are ignored, so points map as on a flat, north-up view, while the AMap
     * projection follows the camera's rotation and tilt.
     */
    public Point toScreenLocation(LatLng latLng) {
        double px = x(latLng.longitude) - x(camera.target.longitude) + width / 2.0;
        double py = y(latLng.latitude) - y(camera.target.latitude) + height / 2.0;
        return new Point((int) Math.round(px), (int) Math.round(py));
    }

    public LatLng fromScreenLocation(Point point) {
        double wx = x(camera.target.longitude) + point.x - width / 2.0;
        double wy = y(camera.target.latitude) + point.y - height / 2.0;
        double lng = wx / worldSize * 360 - 180;
        double n = Math.PI - 2 * Math.PI * wy / worldSize;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }
}
