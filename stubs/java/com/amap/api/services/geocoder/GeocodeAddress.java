/* Stand-in for the unserved AMap search SDK (com.amap.api.services.geocoder.GeocodeAddress): one geocode match. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Unlike AMap's GeocodeAddress, which has getAdcode and getLevel, this stub stores adcode and
 * level but gives no getter for either.
 */
public class GeocodeAddress {
    private final String formatAddress, province, city, district, adcode, level;
    private final LatLonPoint latLonPoint;

    public GeocodeAddress(String formatAddress, String province, String city, String district, String adcode,
                          String level, LatLonPoint latLonPoint) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adcode = adcode;
        this.level = level;
        this.latLonPoint = latLonPoint;
    }

    public String getFormatAddress() { return formatAddress; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
}
