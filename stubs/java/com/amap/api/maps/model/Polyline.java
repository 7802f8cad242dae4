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

    public void remove() {
        map.removePolyline(this);
    }
}
