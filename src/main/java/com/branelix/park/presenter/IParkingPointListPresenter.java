/*
 * Declares a parking point search by city, position and range with a refresh flag, and a
 * near-point lookup from a double coordinate pair.
 */
package com.branelix.park.presenter;

public interface IParkingPointListPresenter {

    public void getParkingPointList(String userId, String cityName, String longitude,double gpsX, double gpsY, double range, boolean refresh);


    void getNearlyParkPoint(double gpsX, double gpsY);
}
