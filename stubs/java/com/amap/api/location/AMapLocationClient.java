/*
 * Stand-in for the unserved AMap location SDK (com.amap.api.location.AMapLocationClient). There is
 * no location device: startLocation reports, once, on the main thread, the position set in the JVM
 * system properties park.location.lat / park.location.lng, with the address fields from
 * park.location.country / province / city / district / address / adcode / citycode ("" when unset).
 * Without lat/lng it reports errorCode ERROR_CODE_FAILURE_LOCATION and no position.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastLocation;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (!started) return;
            AMapLocation location = readConfiguredLocation();
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) lastLocation = location;
            if (option.isOnceLocation()) started = false;
            if (listener != null) listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** The position configured in the system properties (see the class comment), or an error location. */
    public static AMapLocation readConfiguredLocation() {
        AMapLocation location = new AMapLocation("lbs");
        String lat = System.getProperty("park.location.lat"), lng = System.getProperty("park.location.lng");
        try {
            location.setLatitude(Double.parseDouble(lat.trim()));
            location.setLongitude(Double.parseDouble(lng.trim()));
        } catch (RuntimeException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no position: park.location.lat/park.location.lng not set");
            return location;
        }
        location.setTime(System.currentTimeMillis());
        location.setCountry(System.getProperty("park.location.country", ""));
        location.setProvince(System.getProperty("park.location.province", ""));
        location.setCity(System.getProperty("park.location.city", ""));
        location.setDistrict(System.getProperty("park.location.district", ""));
        location.setAddress(System.getProperty("park.location.address", ""));
        location.setAdCode(System.getProperty("park.location.adcode", ""));
        location.setCityCode(System.getProperty("park.location.citycode", ""));
        return location;
    }
}
