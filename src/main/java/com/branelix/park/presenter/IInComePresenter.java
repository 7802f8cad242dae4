/*
 * Declares one call that loads wallet information for a user and token.
 */
package com.branelix.park.presenter;

public interface IInComePresenter {

    public void getWalletInfo(String userId, String token);
}
