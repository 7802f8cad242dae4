/*
 * Declares one call that loads a page of parking guide entries for a user.
 */
package com.branelix.park.presenter;

public interface IParkingGuideMapPresenter {

    public void getParkingGuideList( String userId, int page);

}
