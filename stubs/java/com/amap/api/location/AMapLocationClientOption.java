/* Stand-in for the unserved AMap location SDK (com.amap.api.location.AMapLocationClientOption): keeps the options; the stand-in client reads only isOnceLocation. */
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Only Hight_Accuracy exists in this stub, while the AMap SDK's enum also has Battery_Saving
     * and Device_Sensors, so code naming those will not compile against it.
     */
    public enum AMapLocationMode { Hight_Accuracy }
    public enum AMapLocationProtocol { HTTP }
    public enum GeoLanguage { DEFAULT }

    private static AMapLocationProtocol protocol = AMapLocationProtocol.HTTP;
    private AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    private boolean gpsFirst, needAddress = true, onceLocation, onceLocationLatest, sensorEnable, wifiScan = true,
            locationCacheEnable = true, mockEnable;
    private long httpTimeOut = 30000, interval = 2000;
    private GeoLanguage geoLanguage = GeoLanguage.DEFAULT;

    public AMapLocationClientOption setNeedAddress(boolean b) { needAddress = b; return this; }
    public AMapLocationClientOption setOnceLocation(boolean b) { onceLocation = b; return this; }

    public boolean isOnceLocation() { return onceLocation; }
}
