/* Stand-in for the unserved AMap SDK (com.amap.api.maps.model.Polyline): a line kept by the AMap stand-in, not drawn. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.List;

public class Polyline {
    private final AMap map;
    private final PolylineOptions options;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() { return options.getPoints(); }
    public void setPoints(List<LatLng> points) { options.getPoints().clear(); options.addAll(points); }
    public int getColor() { return options.getColor(); }
    public void setColor(int color) { options.color(color); }
    public float getWidth() { return options.getWidth(); }
    public void setWidth(float width) { options.width(width); }
    public boolean isVisible() { return options.isVisible(); }
    public void setVisible(boolean visible) { options.visible(visible); }
    public PolylineOptions getOptions() { return options; }

    public void remove() {
        map.removePolyline(this);
    }
}
