/*
 * Runs a one-shot AMap location request. getLocation and getAddressLocation each create a new
 * AMapLocationClient through start and pass a listener that pulls out coordinates or the city. The
 * first callback stops and destroys that client, then forwards only a result with error code 0. A
 * failure is only logged and a null location is dropped, so in those cases the caller's listener
 * is never called.
 */
package com.branelix.park.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位：定位成功后回调经纬度或城市，然后停止并释放定位客户端
 */
public class LocationUtils {

    /** 经纬度回调，参数顺序为 (经度, 纬度) */
    public interface LocationListener {
        void onChangedLocation(double longitude, double latitude);
    }

    /** 城市回调 */
    public interface AddressListener {
        void onChangedAddress(String city);
    }

    /** 默认定位参数：单次定位，返回地址信息 */
    public static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Once mode means the client delivers a single callback.
        option.setOnceLocation(true);
        // Requests address information, which getAddressLocation reads through getCity.
        option.setNeedAddress(true);
        return option;
    }

    public void getLocation(Context context, final LocationListener listener) {
        start(context, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Longitude goes first, matching the interface's parameter order.
                listener.onChangedLocation(location.getLongitude(), location.getLatitude());
            }
        });
    }

    public void getAddressLocation(Context context, final AddressListener listener) {
        start(context, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                listener.onChangedAddress(location.getCity());
            }
        });
    }

    /** 启动一次定位；只把成功（errorCode 0）的结果交给 onSuccess */
    private void start(Context context, final AMapLocationListener onSuccess) {
        // Uses the application context, so the client does not hold the caller's context.
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(getDefaultOption());
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // The client is stopped and destroyed before the result is forwarded, so it is
                // released even if the forwarded listener throws.
                client.stopLocation();
                client.onDestroy();
                if (location != null && location.getErrorCode() == 0) {
                    onSuccess.onLocationChanged(location);
                } else if (location != null) {
                    LogUtils.e("LocationUtils", "定位失败 errorCode=" + location.getErrorCode());
                }
            }
        });
        // Starts only after the option and listener are set.
        client.startLocation();
    }
}
