/*
 * Stand-in for the unserved AMap SDK (com.amap.api.maps.model.Marker): a marker kept by the AMap
 * stand-in. A marker pinned with setPositionByPixels reports the map position under that pixel.
 * showInfoWindow asks the app's InfoWindowAdapter for the view (or shows title/snippet in a TextView)
 * and adds it on top of the map view, unpositioned; animations only report start and, after their
 * duration, end (on the main thread).
 */
package com.amap.api.maps.model;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public class Marker {
    private static int nextId;

    private final AMap map;
    private final String id = "Marker" + (nextId++);
    private LatLng position;
    private Point pinnedPixel;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean visible;
    private Object object;
    private Animation animation;
    private View infoWindow;
    private boolean infoWindowShown;

    /**
     * Only position, title, snippet, icon and visibility are copied from the options, and since
     * nothing is drawn, the icon and visibility change nothing.
     */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.visible = options.isVisible();
    }

    public LatLng getPosition() {
        if (pinnedPixel != null) return map.getProjection().fromScreenLocation(pinnedPixel);
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pinnedPixel = null;
    }

    public void setPositionByPixels(int x, int y) {
        pinnedPixel = new Point(x, y);
    }

    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }

    public void remove() {
        hideInfoWindow();
        map.removeMarker(this);
    }

    public void showInfoWindow() {
        hideInfoWindow();
        View view = null;
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter != null) {
            view = adapter.getInfoWindow(this);
            if (view == null) view = adapter.getInfoContents(this);
        }
        if (view == null && title != null) {
            TextView text = new TextView(map.getMapView().getContext());
            text.setText(snippet == null ? title : title + "\n" + snippet);
            view = text;
        }
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        map.getMapView().addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        infoWindow = view;
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        if (infoWindow != null) map.getMapView().removeView(infoWindow);
        infoWindow = null;
        infoWindowShown = false;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        final Animation a = animation;
        if (a == null) return false;
        final Animation.AnimationListener listener = a.getAnimationListener();
        if (listener != null) listener.onAnimationStart();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) listener.onAnimationEnd();
        }, a.getDuration());
        return true;
    }
}
