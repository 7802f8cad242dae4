/*
 * Declares paying an order by pay type, and filing a lock-order appeal with a price, a reason and
 * a lock type.
 */
package com.branelix.park.presenter;

public interface IPayPresenter {

    public void pay(String orderId, String userId, String token, int payType);
    //申诉订单
    void appealLockOrder(String orderId, String lockId, String appealPrice, String appealReason,
                         String userId, int lockType, String token);

}
