/*
 * Declares one call, getSparkSpaceInfo, taking a user id and a card style string.
 */
package com.branelix.park.presenter;

public interface IParkingLockInfoPresenter {

    public void getSparkSpaceInfo(String userId, String cardStyle);
}
