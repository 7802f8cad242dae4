/* Stand-in for the unserved AMap location SDK (com.amap.api.location.AMapLocationClientOption): keeps the options; the stand-in client reads only isOnceLocation. */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }
    public enum AMapLocationProtocol { HTTP, HTTPS }
    public enum GeoLanguage { DEFAULT, ZH, EN }

    private static AMapLocationProtocol protocol = AMapLocationProtocol.HTTP;
    private AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    private boolean gpsFirst, needAddress = true, onceLocation, onceLocationLatest, sensorEnable, wifiScan = true,
            locationCacheEnable = true, mockEnable;
    private long httpTimeOut = 30000, interval = 2000;
    private GeoLanguage geoLanguage = GeoLanguage.DEFAULT;

    public static void setLocationProtocol(AMapLocationProtocol p) { protocol = p; }
    public static AMapLocationProtocol getLocationProtocol() { return protocol; }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { this.mode = mode; return this; }
    public AMapLocationClientOption setGpsFirst(boolean b) { gpsFirst = b; return this; }
    public AMapLocationClientOption setHttpTimeOut(long ms) { httpTimeOut = ms; return this; }
    public AMapLocationClientOption setInterval(long ms) { interval = ms; return this; }
    public AMapLocationClientOption setNeedAddress(boolean b) { needAddress = b; return this; }
    public AMapLocationClientOption setOnceLocation(boolean b) { onceLocation = b; return this; }
    public AMapLocationClientOption setOnceLocationLatest(boolean b) { onceLocationLatest = b; return this; }
    public AMapLocationClientOption setSensorEnable(boolean b) { sensorEnable = b; return this; }
    public AMapLocationClientOption setWifiScan(boolean b) { wifiScan = b; return this; }
    public AMapLocationClientOption setLocationCacheEnable(boolean b) { locationCacheEnable = b; return this; }
    public AMapLocationClientOption setMockEnable(boolean b) { mockEnable = b; return this; }
    public AMapLocationClientOption setGeoLanguage(GeoLanguage language) { geoLanguage = language; return this; }

    public AMapLocationMode getLocationMode() { return mode; }
    public boolean isGpsFirst() { return gpsFirst; }
    public long getHttpTimeOut() { return httpTimeOut; }
    public long getInterval() { return interval; }
    public boolean isNeedAddress() { return needAddress; }
    public boolean isOnceLocation() { return onceLocation; }
    public boolean isOnceLocationLatest() { return onceLocationLatest; }
    public boolean isSensorEnable() { return sensorEnable; }
    public boolean isWifiScan() { return wifiScan; }
    public boolean isLocationCacheEnable() { return locationCacheEnable; }
    public boolean isMockEnable() { return mockEnable; }
    public GeoLanguage getGeoLanguage() { return geoLanguage; }
}
