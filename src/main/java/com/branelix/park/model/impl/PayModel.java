/*
 * Builds recharge and payment requests for the user's wallet and sends them through the PayApi
 * endpoint object from fitApi. getPayParams and getWxPayParams send the same four keys and differ
 * only in endpoint and result type, a String versus a PayParamsEntity. orderAliPay and orderWxPay
 * follow the same split, with orderSn, type and orderType in place of the award fields. Each
 * returned Observable subscribes on the io scheduler and emits on the Android main thread.
 */
package com.branelix.park.model.impl;

import com.google.gson.JsonObject;
import com.branelix.park.api.PayApi;
import com.branelix.park.base.BaseModel;
import com.branelix.park.entity.PayParamsEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.model.IPayModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/****************************************
 * 功能说明:
 * 用户钱包 充值相关API
 ***************************************/
public class PayModel extends BaseModel implements IPayModel {

    /**
     * 支付宝充值
     *
     * @param userId
     * @param siteId
     * @param awardFee
     * @param awardType
     * @return
     */
    @Override
    public Observable<ResponseBody<String>> getPayParams(String userId, String siteId, String awardFee, String awardType) {
        // awardFee and awardType go out as strings exactly as passed, so amount formatting is the
        // caller's job.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("awardFee", awardFee);
        jsonObject.addProperty("awardType", awardType);
        return fitApi(PayApi.class).getPayParams(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 微信充值
     *
     * @param userId
     * @param siteId
     * @param awardFee
     * @param awardType
     * @return
     */
    @Override
    public Observable<ResponseBody<PayParamsEntity>> getWxPayParams(String userId, String siteId, String awardFee, String awardType) {
        // Same body as getPayParams; only the PayApi method and the PayParamsEntity result type
        // differ.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("awardFee", awardFee);
        jsonObject.addProperty("awardType", awardType);
        return fitApi(PayApi.class).getWxPayParams(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 支付宝支付方法
     *
     * @param orderSn
     * @param siteId
     * @param type
     * @param orderType
     * @return
     */
    @Override
    public Observable<ResponseBody<String>> orderAliPay(String orderSn, String siteId, String type, String orderType) {
        // orderSn, type and orderType are all strings sent unchanged; no key is dropped when a
        // value is empty.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("orderSn", orderSn);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("orderType", orderType);
        return fitApi(PayApi.class).orderAliPay(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 微信支付订单
     *
     * @param orderSn   订单编号
     * @param siteId
     * @param type
     * @param orderType
     */
    @Override
    public Observable<ResponseBody<PayParamsEntity>> orderWxPay(String orderSn, String siteId, String type, String orderType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("orderSn", orderSn);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("orderType", orderType);
        // Calls orderWeChatPay on PayApi, whose name differs from this method's orderWxPay; the
        // body matches orderAliPay key for key.
        return fitApi(PayApi.class).orderWeChatPay(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
