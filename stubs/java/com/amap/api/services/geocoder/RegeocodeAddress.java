/* Stand-in for the unserved AMap search SDK (com.amap.api.services.geocoder.RegeocodeAddress): the address fields the service answered. */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    /**
     * Unlike AMap, province, district, adCode, cityCode and township have no getters here.
     */
    private final String formatAddress, province, city, district, adCode, cityCode, township;

    public RegeocodeAddress(String formatAddress, String province, String city, String district, String adCode,
                            String cityCode, String township) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.cityCode = cityCode;
        this.township = township;
    }

    public String getFormatAddress() { return formatAddress; }

    public String getCity() { return city; }
}
