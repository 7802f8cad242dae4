/*
 * Holds one city string, set only by the constructor and read back through getCity.
 */
package com.branelix.park.event;

//定位事件
public class LocationEvent {
    String city ;

    public LocationEvent(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
