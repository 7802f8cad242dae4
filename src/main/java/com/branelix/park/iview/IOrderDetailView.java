/*
 * Binds an order's detail and reports delay, end, cancel (type, price, object id) and lock-down
 * outcomes.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.OrderDetailEntity;

/**
 * Describe:IOrderDetailView
 */

public interface IOrderDetailView {
    void bindOrderDetail(OrderDetailEntity orderDetailEntity);

    void delaySuccess(String msg);

    void endOrder(String msg);

    void cancel(int type, double price, String object_id);

    void downCarLockSuccess();
}
