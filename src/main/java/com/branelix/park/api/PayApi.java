package com.branelix.park.api;

import com.google.gson.JsonObject;
import com.branelix.park.entity.PayParamsEntity;
import com.branelix.park.entity.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @description :订单支付
 *
 */
public interface PayApi {

    /**
     * 通过路线支付
     */
    @POST("api-m/yytcAwardLog/save/")
    Observable<ResponseBody<PayParamsEntity>> getWxPayParams(@Body JsonObject jsonObject);



    /**
     * 通过路线支付
     */
    @POST("api-m/yytcAwardLog/save/")
    Observable<ResponseBody<String>> getPayParams(@Body JsonObject jsonObject);

    /**
     * 订单 微信支付
     */
    @POST("api-or/order/getPreparePay/")
    Observable<ResponseBody<PayParamsEntity>> orderWeChatPay(@Body JsonObject jsonObject);

    /**
     * 订单 支付宝支付
     */
    @POST("api-or/order/getPreparePay/")
    Observable<ResponseBody<String>> orderAliPay(@Body JsonObject jsonObject);

}
