/*
 * Mirrors IPayView's two payment callbacks, declared separately for recharge screens.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.PayParamsEntity;

/**
 * Describe:IRechargeView
 */

public interface IRechargeView {

    void bindAliPayParams(String orderInfo);

    void bindWxPayParams(PayParamsEntity entity);
}
