/*
 * Declares one call that loads revenue details for a park, with a refresh flag.
 */
package com.branelix.park.presenter;

public interface IMyParkingRevenueDetailPresenter {

    public void getRevenueDetail(String userId, String token, String parkId, boolean refresh);
}
