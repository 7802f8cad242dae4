/*
 * Builds order and booking requests for the parking client and sends them through the OrderApi
 * endpoint object that the inherited fitApi returns for OrderApi.class. Most methods copy their
 * arguments into a Gson JsonObject under wire key names, some renamed from the parameter (parkId
 * goes out as spaceId, spotLevelFee as spotsId), while getOrderDetail, cancelOrder and
 * checkOrderPayStatus pass plain arguments straight through. Every returned Observable is set to
 * subscribe on the RxJava io scheduler and deliver on the Android main thread, so observers may
 * touch views; the chain only assigns threads and subscribes nothing itself. The class declares no
 * fields of its own, so no method depends on an earlier call.
 */
package com.branelix.park.model.impl;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.branelix.park.api.OrderApi;
import com.branelix.park.base.BaseModel;
import com.branelix.park.entity.CommentEntity;
import com.branelix.park.entity.OrderDetailEntity;
import com.branelix.park.entity.OrderEntity;
import com.branelix.park.entity.OrderPayStatusEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ParkPointOrderEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.model.IOrderModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/****************************************
 * 功能说明: com.branelix.park.model.impl 模块
 * 的Model实现类， 处理具体的业务逻辑
 ***************************************/
public class OrderModel extends BaseModel implements IOrderModel {
    /**
     * 租赁订单列表
     *
     * @param siteId
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @Override
    public Observable<ResponseBody<PageResponseBody<OrderEntity>>> getOrderList(String siteId,
                                                                                String userId,
                                                                                int pageNum,
                                                                                int pageSize) {
        // Paging values go out as JSON numbers and the ids as strings; e.g. pageNum 2 and pageSize
        // 10 produce "pageNum":2,"pageSize":10 beside siteId and userId.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", pageSize);
        // subscribeOn(io) moves subscription work off the main thread and observeOn(mainThread)
        // hands the response or error to the UI thread; the same two-step chain ends every method
        // in this class.
        return fitApi(OrderApi.class).getOrderList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 租赁订单详情
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<ResponseBody<OrderDetailEntity>> getOrderDetail(String orderId) {
        // Writes the id to logcat at error level under the OrderModel tag before the call; the log
        // text calls it subscribeId, but the value logged is orderId.
        Log.e("OrderModel", "getOrderDetail.subscribeId=" + orderId);
        // The id is passed directly rather than in a JSON body, so the OrderApi method decides how
        // it is encoded.
        return fitApi(OrderApi.class).getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 租赁用户评价列表
     *
     * @param siteId
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @Override
    public Observable<ResponseBody<PageResponseBody<CommentEntity>>> getCommentList(String siteId,
                                                                                    String userId,
                                                                                    int pageNum,
                                                                                    int pageSize) {
        // Builds the same four-key body as getOrderList; only the OrderApi method called and the
        // CommentEntity result differ.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", pageSize);
        return fitApi(OrderApi.class).getCommentList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 租赁车位订单取消
     *
     * @param orderId
     * @param siteId
     * @return
     */
    @Override
    public Observable<ResponseBody> cancelOrder(String orderId, String siteId) {
        // Both ids pass through as separate arguments in orderId, siteId order; no JSON body is
        // built here.
        return fitApi(OrderApi.class).cancelOrder(orderId, siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 结束租赁订单
     *
     * @param siteId
     * @param parkingOrderId
     * @param parkingspaceId
     * @return
     */
    @Override
    public Observable<ResponseBody<JsonObject>> endOrder(String siteId, String parkingOrderId, int parkingspaceId) {
        // parkingspaceId is an int and is sent as a JSON number while parkingOrderId stays a
        // string; e.g. ("s1", "o9", 12) gives siteId "s1", parkingOrderId "o9" and parkingspaceId
        // 12.
        JsonObject object = new JsonObject();
        object.addProperty("siteId", siteId);
        object.addProperty("parkingOrderId", parkingOrderId);
        object.addProperty("parkingspaceId", parkingspaceId);
        // The result type is a raw JsonObject, so callers read the returned fields by name
        // themselves.
        return fitApi(OrderApi.class).endOrder(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预订车位
     *
     * @param userId
     * @param siteId
     * @param parkId
     * @param startTime
     * @param endTime
     * @param carId
     * @param invitation 为空字符串时不提交
     * @return
     */
    @Override
    public Observable<ResponseBody> suscribePark(String userId, String siteId, int parkId, String startTime,
                                                 String endTime, String carId, String invitation) {
        // The int parkId is sent under the key spaceId, the same key the other two suscribePark
        // overloads use.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("spaceId", parkId);
        jsonObject.addProperty("startTime", startTime);
        jsonObject.addProperty("endTime", endTime);
        jsonObject.addProperty("carId", carId);
        jsonObject.addProperty("siteId", siteId);
        // invitation is left out only when it is exactly the empty string; any other value, even
        // whitespace, is sent. invitation must not be null, since equals is called on it and would
        // throw NullPointerException.
        if (!invitation.equals("")) {
            jsonObject.addProperty("invitation", invitation);
        }
        // Goes to suscribePark on OrderApi; the scan and name-search overloads below use
        // suscribeScanPark and suscribeParkType instead.
        return fitApi(OrderApi.class).suscribePark(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 自动下车（锁车）
     *
     * @param siteId
     * @param parkingSpaceId
     * @param isSharedParking
     * @param controlParkingLock
     * @return
     */
    @Override
    public Observable<ResponseBody> downCarLock(String siteId, int parkingSpaceId, int isSharedParking, int controlParkingLock) {
        // All three int parameters are sent as JSON numbers under their own names; their allowed
        // values are not checked here.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("parkingSpaceId", parkingSpaceId);
        jsonObject.addProperty("isSharedParking", isSharedParking);
        jsonObject.addProperty("controlParkingLock", controlParkingLock);
        return fitApi(OrderApi.class).downCarLock(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我的 车位 共享订单列表
     *
     * @param userId
     * @param siteId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @Override
    public Observable<ResponseBody<PageResponseBody<ParkPointOrderEntity>>> getParkPointOrderList
    (String userId, String siteId, int pageNum, int pageSize) {
        // Although this method takes userId before siteId, the body has the same keys as
        // getOrderList; parameter order does not change what is sent.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", pageSize);
        return fitApi(OrderApi.class).getParkPointOrderList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 订单续费
     *
     * @param siteId
     * @param parkingOrderId
     * @param endTime
     * @return
     */
    @Override
    public Observable<ResponseBody> delayOrder(String siteId, String parkingOrderId, String endTime) {
        // endTime is sent as the caller's string with no parsing or format check.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("parkingOrderId", parkingOrderId);
        jsonObject.addProperty("endTime", endTime);

        // Serialises the whole body with a fresh Gson instance and logs it at error level before
        // sending.
        Log.e("OrderModel", "delayOrder.jsonObject=" + new Gson().toJson(jsonObject));
        return fitApi(OrderApi.class).delayOrder(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交车位锁申请支付订单
     *
     * @param siteId
     * @param userId
     * @param realName
     * @param money
     * @param paySource
     * @param spaceId   为 -1 时不提交车位信息
     * @param spaceName
     * @return
     */
    @Override
    public Observable<ResponseBody<String>> appealLockOrder(String siteId, String userId, String realName,
                                                            String money, String paySource,
                                                            int spaceId, String spaceName) {
        // money is sent under the key payAmount as a string, exactly as the caller formatted it.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("realName", realName);
        jsonObject.addProperty("payAmount", money);
        jsonObject.addProperty("paySource", paySource);
        // Space details are added only when spaceId is not -1 and spaceName is neither null nor
        // empty, and then type "1" is added too. E.g. spaceId 5 with name "A-05" gives eight keys,
        // while (5, "") or (-1, "A-05") gives just the five base keys.
        if (spaceId != -1 && !TextUtils.isEmpty(spaceName)) {
            jsonObject.addProperty("spaceId", spaceId);
            jsonObject.addProperty("spaceName", spaceName);
            jsonObject.addProperty("type", "1");
            // This log runs only on the branch that attaches space details, so it shows when the
            // extended body was sent.
            Log.e("========", "我的-车位-申请智能车位锁-提交支付增加参数\n" + new Gson().toJson(jsonObject));
        }

        // The response data is a String whose content is set by OrderApi and the server, not by
        // this method.
        return fitApi(OrderApi.class).appealLockOrder(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检查车位支付状态
     *
     * @return
     */
    @Override
    public Observable<ResponseBody<OrderPayStatusEntity>> checkOrderPayStatus(String siteId, String orderId) {
        // siteId and orderId go directly to OrderApi, not in a JSON body.
        return fitApi(OrderApi.class).checkOrderPayStatus(siteId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 扫一扫预订
     *
     * @param userId
     * @param siteId
     * @param spaceId
     * @param carId
     * @param spotLevelFee
     * @return
     */
    @Override
    public Observable<ResponseBody> suscribePark(String userId, String siteId, int spaceId, String carId, String spotLevelFee) {
        // The spotLevelFee argument goes out under the key spotsId; no key named after the fee
        // appears in this body.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("spaceId", spaceId);
        jsonObject.addProperty("carId", carId);
        jsonObject.addProperty("spotsId", spotLevelFee);
        // Uses suscribeScanPark, so this overload differs from the others by endpoint as well as
        // by the extra spotsId key.
        return fitApi(OrderApi.class).suscribeScanPark(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 名称搜索预订
     *
     * @param userId
     * @param siteId
     * @param spaceId
     * @param carId
     * @return
     */
    @Override
    public Observable<ResponseBody> suscribePark(String userId, String siteId, int spaceId, String carId) {
        // Sends the same ids as the scan overload but without spotsId, and with no time range
        // unlike the seven-argument overload.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("spaceId", spaceId);
        jsonObject.addProperty("carId", carId);
        jsonObject.addProperty("siteId", siteId);
        // Goes to suscribeParkType, the third distinct booking endpoint in this class.
        return fitApi(OrderApi.class).suscribeParkType(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
