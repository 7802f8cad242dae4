/*
 * Declares four payment requests, each taking a site ID first: two return ResponseBody<String> and
 * two return ResponseBody<PayParamsEntity>, and every result comes back as an RxJava Observable
 * for the caller to subscribe to.
 */
package com.branelix.park.model;

import com.branelix.park.entity.PayParamsEntity;
import com.branelix.park.entity.ResponseBody;

import io.reactivex.Observable;

public interface IPayModel {

    Observable<ResponseBody<String>> orderAliPay(String siteId, String comment, String comment1, String comment2);

    Observable<ResponseBody<PayParamsEntity>> orderWxPay(String siteId, String appId, String orderId, String payInviteAmount);

    Observable<ResponseBody<String>> getPayParams(String siteId, String orderId, String ce, String payPassword);

    Observable<ResponseBody<PayParamsEntity>> getWxPayParams(String siteId, String attach, String orderNumber, String payPassword);
}
