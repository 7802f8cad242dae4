/*
 * Stand-in for the unserved AMap 3D map SDK (com.amap.api.maps.AMap). Draws no tiles: it keeps the
 * markers, polylines and camera in memory and reports the app's listeners on the main thread
 * (camera moves are reported once as onCameraChange + onCameraChangeFinish; the map counts as
 * loaded as soon as a load listener is set). With my-location enabled the camera moves once to the
 * position the location stand-in reports (JVM properties park.location.lat/lng); nothing when unset.
 * Test hooks: performMarkerClick, performMapClick.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnMapLoadedListener { void onMapLoaded(); }
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
        void onCameraChangeFinish(CameraPosition position);
    }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    private final TextureMapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f, 0f, 0f);
    private boolean reportPending;
    private OnMapLoadedListener loadedListener;
    private OnCameraChangeListener cameraListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private MyLocationStyle myLocationStyle;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private boolean myLocationEnabled;

    AMap(TextureMapView view) {
        this.view = view;
    }

    public TextureMapView getMapView() { return view; }

    public UiSettings getUiSettings() { return uiSettings; }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.change.apply(camera));
    }

    /**
     * The change is applied at once, exactly as in moveCamera, and gives the same single pair of
     * reports. The real AMap animates the move and calls onCameraChange during it.
     */
    public void animateCamera(CameraUpdate update) {
        setCamera(update.change.apply(camera));
    }

    private void setCamera(CameraPosition position) {
        camera = position;
        if (reportPending) return;
        reportPending = true;
        handler.post(() -> {
            reportPending = false;
            if (cameraListener != null) {
                cameraListener.onCameraChange(camera);
                cameraListener.onCameraChangeFinish(camera);
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public ArrayList<Marker> addMarkers(List<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (MarkerOptions o : options) {
            added.add(addMarker(o));
            if (o.getPosition() != null) bounds.include(o.getPosition());
        }
        if (moveToCenter && !added.isEmpty()) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        }
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(this, options);
        polylines.add(line);
        return line;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.hideInfoWindow();
        markers.clear();
        polylines.clear();
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    /**
     * Every marker still added is returned, whatever the camera shows. AMap returns only the
     * markers inside the current screen.
     */
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
        handler.post(() -> {
            if (loadedListener == listener && listener != null) listener.onMapLoaded();
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraListener = listener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }
    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }
    public void setMyLocationType(int type) { myLocationType = type; }

    /** Locates once (from the location stand-in) and, unless the style only shows, centres the camera there. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled) return;
        handler.post(() -> {
            if (!myLocationEnabled) return;
            AMapLocation location = AMapLocationClient.readConfiguredLocation();
            if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) return;
            int type = myLocationStyle != null ? myLocationStyle.getMyLocationType() : myLocationType;
            if (type != MyLocationStyle.LOCATION_TYPE_SHOW) {
                setCamera(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()),
                        camera.zoom, camera.tilt, camera.bearing));
            }
        });
    }

    // ---- used by Marker ----
    public InfoWindowAdapter getInfoWindowAdapter() { return infoWindowAdapter; }

    // ---- test hooks: what a tap on the rendered map would report ----
    /** Reports a tap on the marker; when the app's listener does not consume it, the info window is shown. */
    public boolean performMarkerClick(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed) marker.showInfoWindow();
        return consumed;
    }

    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        clear();
        loadedListener = null;
        cameraListener = null;
    }
}
