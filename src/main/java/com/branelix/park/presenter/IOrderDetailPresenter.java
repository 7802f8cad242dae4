/*
 * Declares the order-detail actions cancleOrder, getOrderDetail, downCarLock, delayOrder and
 * endOrder; orderId is a String in some of these calls and an int in others.
 */
package com.branelix.park.presenter;

public interface IOrderDetailPresenter {
    /*取消订单*/
    public void cancleOrder(String userId,String orderId);
    /*订单详情*/
    public void getOrderDetail(String orderId);

    void downCarLock(String lockId, int lockType, int f, int orderId);
    /*延迟时间*/
    public void delayOrder(String userId, String token,String orderId);
    /*交易订单*/
    public void endOrder(String userId, String token, int orderId);
}
