/*
 * Subscription callbacks: success with its id, or a low-balance message.
 */
package com.branelix.park.iview;

/**
 * Describe:IChezhuYuYueView
 */

public interface IChezhuYuYueView {
    void subscribeSuccess(String subscribeId);

    void balanceLow(String msg);
}
