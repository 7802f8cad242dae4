/*
 * Declares one call that loads parking revenue for a user and token.
 */
package com.branelix.park.presenter;

public interface IMyParkingRevenuePresenter {
    public void getParkingRevenue(String userId,String token);
}
