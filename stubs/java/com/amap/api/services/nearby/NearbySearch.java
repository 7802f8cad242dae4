/*
 * Stand-in for the unserved AMap nearby (user-position cloud) service
 * (com.amap.api.services.nearby.NearbySearch). No user positions are uploaded anywhere, so a search
 * answers, on the main thread, code 1000 with an empty list.
 */
package com.amap.api.services.nearby;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class NearbySearch {
    public static final int AMAP = 1;

    public interface NearbyListener {
        void onUserInfoCleared(int resultCode);
        void onNearbyInfoSearched(NearbySearchResult result, int resultCode);
        void onNearbyInfoUploaded(int resultCode);
    }

    public static class NearbyQuery {
        private LatLonPoint centerPoint;
        private int coordType = AMAP, radius = 1000, timeRange = 1800;
        private NearbySearchFunctionType type = NearbySearchFunctionType.DISTANCE_SEARCH;

        public void setCenterPoint(LatLonPoint p) { centerPoint = p; }
        public void setCoordType(int coordType) { this.coordType = coordType; }
        public void setRadius(int radius) { this.radius = radius; }
        public void setTimeRange(int timeRange) { this.timeRange = timeRange; }
        public void setType(NearbySearchFunctionType type) { this.type = type; }
    }

    private static NearbySearch instance;
    private final List<NearbyListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized NearbySearch getInstance(Context context) {
        if (instance == null) instance = new NearbySearch();
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.handler.removeCallbacksAndMessages(null);
        instance = null;
    }

    public void addNearbyListener(NearbyListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * The query is ignored in this stub, while AMap's NearbySearch sends it to its cloud service.
     */
    public void searchNearbyInfoAsyn(NearbyQuery query) {
        handler.post(() -> {
            for (NearbyListener l : new ArrayList<>(listeners)) {
                l.onNearbyInfoSearched(new NearbySearchResult(new ArrayList<>()), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
