/* Stand-in for the unserved AMap SDK (com.amap.api.maps.UiSettings): keeps the flags only, nothing is drawn. */
package com.amap.api.maps;

public class UiSettings {
    private boolean compass, myLocationButton, scaleControls, rotateGestures = true, zoomControls = true,
            zoomGestures = true, scrollGestures = true;

    public void setCompassEnabled(boolean b) { compass = b; }
    public void setMyLocationButtonEnabled(boolean b) { myLocationButton = b; }
    public void setScaleControlsEnabled(boolean b) { scaleControls = b; }
    public void setRotateGesturesEnabled(boolean b) { rotateGestures = b; }
    public void setZoomControlsEnabled(boolean b) { zoomControls = b; }

}
