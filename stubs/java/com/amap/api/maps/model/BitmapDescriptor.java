/* Stand-in for the unserved AMap SDK (com.amap.api.maps.model.BitmapDescriptor): a marker icon (a bitmap, a resource id or a default hue). */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

}
