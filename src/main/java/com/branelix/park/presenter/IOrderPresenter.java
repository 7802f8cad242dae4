/*
 * Declares loading the order list with a refresh flag and ending an order by its String id.
 */
package com.branelix.park.presenter;

public interface IOrderPresenter {
    public void getOrderList(String userId, String token, boolean refresh);
    //停车点结束订单
    public void endOrder(String userId, String token, String orderId);
}
