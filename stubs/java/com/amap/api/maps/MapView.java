/*
 * Stand-in for the unserved AMap 3D map SDK (com.amap.api.maps.MapView): same as the TextureMapView
 * stand-in (a plain FrameLayout owning one in-memory AMap, no tiles drawn).
 */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class MapView extends TextureMapView {
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
