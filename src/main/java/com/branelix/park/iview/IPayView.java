/*
 * Receives payment parameters: an Alipay order string, or a WeChat PayParamsEntity.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.PayParamsEntity;

/**
 * Describe:IPayView
 */

public interface IPayView {

    void bindAliPayParams(String orderInfo);

    void bindWxPayParams(PayParamsEntity entity);
}
