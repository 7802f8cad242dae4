/*
 * Declares one call that loads wallet details with a refresh flag.
 */
package com.branelix.park.presenter;

public interface IWalletDetailPresenter {

    public void getWalletDetail(String userId,String token,boolean refresh);

}
