/*
 * Declares loading, deleting and changing the status of parks; deletePark takes an int id while
 * changeParkingStatus takes a String one.
 */
package com.branelix.park.presenter;

public interface IParkListPresenter {

    public void getParks(String userId, String token);

    void deletePark(int parkId, String token);
    void changeParkingStatus(String parkid,int status,boolean flag,boolean isVIP);
}
