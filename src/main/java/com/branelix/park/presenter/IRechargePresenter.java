/*
 * Declares one call that requests payment parameters for an amount string and pay type.
 */
package com.branelix.park.presenter;

public interface IRechargePresenter {

    public void getPayParams(String userId, String token, String amount, int payType);
}
