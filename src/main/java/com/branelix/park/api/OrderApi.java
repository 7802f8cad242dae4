/*
 * Retrofit interface for the order lifecycle: listing and viewing subscriptions, cancelling an
 * order and then checking the cancel result, extending an order, ending it or reporting an
 * anomaly, commenting, and booking a space by id, by type or by scanned code. Most calls send a
 * Gson JsonObject body, while detail, cancel and cancel-status pass their ids as query parameters
 * instead. Each call returns a cold RxJava Observable, so no request is sent until something
 * subscribes to it.
 */
package com.branelix.park.api;

import com.google.gson.JsonObject;
import com.branelix.park.entity.CommentEntity;
import com.branelix.park.entity.CommentItemEntity;
import com.branelix.park.entity.OrderDetailEntity;
import com.branelix.park.entity.OrderEntity;
import com.branelix.park.entity.OrderPayStatusEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ParkPointOrderEntity;
import com.branelix.park.entity.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paged lists come wrapped twice, ResponseBody around PageResponseBody, so callers unwrap both
 * layers to reach the items. cancelOrder only submits the cancel, and checkOrderPayStatus with the
 * same siteId and order id reports its result.
 */
public interface OrderApi {

    /**
     * 查询用户订单
     * siteId：资源的id
     * orderStatus：状态  00=未签收，02=商家已接单 11=待取货，13=确认订单(已付款)，02=签收 03=拒绝接单待退款,04=取货中拒绝待退款 05=拒绝待退款 06=退款中4 07=已退款
     * userId：用户id
     */
    @POST("api-car/yytcSubscribe/getUserYytcSubscribe/")
    Observable<ResponseBody<PageResponseBody<OrderEntity>>> getOrderList(@Body JsonObject jsonObject);

    /**
     * 查询用户订单的详情
     */
    @POST("api-car/yytcSubscribe/fandBySubscribeId/")
    Observable<ResponseBody<OrderDetailEntity>> getOrderDetail(@Query("subscribeId") String orderId);


    /**
     * Posts to the same controlTheParkingSpace path that CarApi uses for sharing, closing and lock
     * control, so the server action depends on body fields such as status, not on the path.
     */
    @POST("api-car/yoyoParkingspace/controlTheParkingSpace/")
    Observable<ResponseBody> downCarLock(@Body JsonObject jsonObject);


    /**
     * 取消订单
     * siteId：资源id
     * parkingOrderId  订单id
     */
    @POST("api-or/yoyoParkingOrder/cancelOrder/")
    Observable<ResponseBody> cancelOrder(@Query("siteId") String siteId,@Query("parkingOrderId") String orderId);

    /**
     * 检查取消订单的结果
     * siteId：资源id
     * parkingOrderId  订单id
     */
    @POST("api-or/yoyoParkingOrder/cancelOrderStatus/")
    Observable<ResponseBody<OrderPayStatusEntity>> checkOrderPayStatus(@Query("siteId") String siteId,@Query("parkingOrderId") String orderId);


    /**
     * 延时下单
     * siteId：资源的id
     * parkingOrderId：订单的id
     * parkingOrderItemId ：订单明细的id
     * configureId : 配置文件的id
     * delayedTime : 时间
     * userId : 用户id
     */
    @POST("api-or/yoyoParkingOrder/delayedOrder/")
    Observable<ResponseBody> delayOrder(@Body JsonObject param);

    /**
     * 下单结束  申报异常
     */
    @POST("api-or/yytcParkingLockOrder/saveOrUpdate/")
    Observable<ResponseBody<String>> appealLockOrder(@Body JsonObject carJson);


    /**
     * 查询待评价的订单
     */
    @POST("api-or/yoyoParkingOrder/selectOrderNeedEvaluate/")
    Observable<ResponseBody<PageResponseBody<CommentEntity>>> getCommentList(@Body JsonObject jsonObject);


    /**
     * 确认结束
     */
    @POST("api-or/yoyoParkingOrder/updateState/")
    Observable<ResponseBody<JsonObject>> endOrder(@Body JsonObject jsonObject);

    /**
     * 评论
     */
    @POST("api-or/yoyoParkingComments/insertComments/")
    Observable<ResponseBody> saveComment(@Body JsonObject jsonObject);


    /**
     * 车位详情评论列表
     * siteId
     * parkingSpaceId   车位id
     */
    @POST("api-or/yoyoParkingComments/selectAllComments/")
    Observable<ResponseBody<PageResponseBody<CommentItemEntity>>> getPointCommentList(@Body JsonObject jsonObject);


    /**
     * 查询停车位购买记录
     */
    @POST("api-or/yoyoParkingOrder/selectOrderByUser/")
    Observable<ResponseBody<PageResponseBody<ParkPointOrderEntity>>> getParkPointOrderList(@Body JsonObject jsonObject);


    /**
     * 预定车位
     */
    @POST("api-car/yytcSubscribe/save/")
    Observable<ResponseBody> suscribePark(@Body JsonObject jsonObject);

    /**
     * 按类型预定车位
     */
    @POST("api-car/yytcSubscribe/saveType/")
    Observable<ResponseBody> suscribeParkType(@Body JsonObject jsonObject);

    /**
     * 扫码预定车位
     */
    @POST("api-car/yytcSubscribe/saveCode/")
    Observable<ResponseBody> suscribeScanPark(@Body JsonObject jsonObject);
}
