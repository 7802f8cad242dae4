/*
 * Holds a single parkingSpaces value as text, which is set and read unchanged through its
 * accessors.
 */
package com.branelix.park.entity;

public class ParkingGuideMapEntity {

    private String parkingSpaces;

    public String getParkingSpaces() {
        return parkingSpaces;
    }

    public void setParkingSpaces(String parkingSpaces) {
        this.parkingSpaces = parkingSpaces;
    }
}
