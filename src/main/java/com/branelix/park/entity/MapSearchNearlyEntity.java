/*
 * Nearby place search result: a list of points, each with name, address, distance, location and a
 * list of photos.
 */
package com.branelix.park.entity;

import java.util.List;

/** 高德 web 服务 v3/place/around 的结果 */
public class MapSearchNearlyEntity {
    private List<PoisBean> pois;
    public List<PoisBean> getPois() { return pois; }

    public static class PoisBean {
        private String name;
        private String address;
        /**
         * Distance and location are strings, so parse them before doing any math.
         */
        private String distance;
        private String location;
        private List<ParkPhone> photos;
        public String getName() { return name; }
        public String getAddress() { return address; }
        public String getDistance() { return distance; }
        public String getLocation() { return location; }
        public List<ParkPhone> getPhotos() { return photos; }
    }

    /**
     * Photo entry holding only its URL. It is static, so it can be built without an outer
     * instance.
     */
    public static class ParkPhone {
        private String url;
        public String getUrl() { return url; }
    }
}
