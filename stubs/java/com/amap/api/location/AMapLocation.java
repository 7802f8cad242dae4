/* Stand-in for the unserved AMap location SDK (com.amap.api.location.AMapLocation): a fix with its address fields and error code. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No position could be obtained (the stand-in: park.location.lat/lng not set). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String country = "", province = "", city = "", district = "", address = "", adCode = "", cityCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    public void setCountry(String country) { this.country = country; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public void setDistrict(String district) { this.district = district; }
    public void setAddress(String address) { this.address = address; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
}
