/*
 * Declares three calls: submitting a parking invitation with region, village, counts and mobile,
 * loading village names for a province and city, and getLiveness over a start and end string.
 */
package com.branelix.park.presenter;

public interface IInviteParkingPresenter {

    public void inviteParking(String provice, String city, String county, String village, String parkCount, String lockCount, String mobile);

    public void getVillageNameList(String provice, String city);

    public void getLiveness(String start, String end);
}
