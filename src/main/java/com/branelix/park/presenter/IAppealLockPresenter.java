/*
 * Declares one call that loads lock price data for a user and token.
 */
package com.branelix.park.presenter;

public interface IAppealLockPresenter {

    void getLockPrice(String userId,String token);
}
