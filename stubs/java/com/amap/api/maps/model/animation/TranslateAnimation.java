/* Stand-in for the unserved AMap SDK (com.amap.api.maps.model.animation.TranslateAnimation): a marker move toward a target (not drawn). */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

}
