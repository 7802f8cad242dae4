/*
 * Declares one call that loads a parking point list, with a refresh flag.
 */
package com.branelix.park.presenter;

public interface IParkPointOwerListPresenter {

    public void getParkPointList(String userId, String token, boolean refresh);

}
