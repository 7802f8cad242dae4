package com.branelix.park.model;

import com.google.gson.JsonObject;
import com.branelix.park.entity.CommentEntity;
import com.branelix.park.entity.OrderDetailEntity;
import com.branelix.park.entity.OrderEntity;
import com.branelix.park.entity.OrderPayStatusEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ParkPointOrderEntity;
import com.branelix.park.entity.ResponseBody;

import io.reactivex.Observable;

/**
 * Order, comment, lock appeal and payment status calls. Paged lists take currentPage and pageSize.
 * getOrderDetail takes only orderId, without siteId. delayOrder passes orderEndTime as a String.
 * endOrder answers with untyped JSON, appealLockOrder with a String, and cancelOrder with no typed
 * data.
 */
public interface IOrderModel {
    /**
     * 获取订单列表
     *
     * @param siteId
     * @param status
     * @param currentPage
     * @param pageSize
     * @return
     */
    Observable<ResponseBody<PageResponseBody<OrderEntity>>> getOrderList(String siteId, String status, int currentPage, int pageSize);

    /**
     * 获取评论列表
     *
     * @param siteId
     * @param userId
     * @param currentPage
     * @param pageSize
     * @return
     */
    Observable<ResponseBody<PageResponseBody<CommentEntity>>> getCommentList(String siteId, String userId, int currentPage, int pageSize);

    /**
     * 取消、结束订单
     *
     * @param siteId
     * @param orderId
     * @return
     */
    Observable<ResponseBody> suscribePark(String siteId, String orderId, int flag, String parkingSpaceId);
    /**
     * Same call with the spot id added. All ids here are Strings, so a swapped argument still
     * compiles.
     */
    Observable<ResponseBody> suscribePark(String siteId, String orderId, int flag, String parkingSpaceId, String yoyoParkingSpotId);
    /**
     * Adds the spot's name and address after its id.
     */
    Observable<ResponseBody> suscribePark(String siteId, String orderId, int flag, String parkingSpaceId, String yoyoParkingSpotId, String parkingSpotsName, String parkingSpotsAddress);


    /**
     * 锁车降车
     *
     * @param siteId
     * @param parkingSpaceId
     * @param status
     * @param type
     * @return
     */
    Observable<ResponseBody> downCarLock(String siteId, int parkingSpaceId, int status, int type);

    /**
     * 锁车申诉详情
     *
     * @param orderId
     * @return
     */
    Observable<ResponseBody<OrderDetailEntity>> getOrderDetail(String orderId);

    /**
     * 锁车申诉
     *
     * @param siteId
     * @param userId
     * @param orderId
     * @param parkingSpaceId
     * @param content
     * @param type
     * @param urls
     * @return
     */
    Observable<ResponseBody<String>> appealLockOrder(String siteId, String userId, String orderId, String parkingSpaceId, String content, int type, String urls);


    /**
     * 车位点订单
     * @param siteId
     * @param carCode
     * @param currentPage
     * @param pageSize
     * @return
     */
    Observable<ResponseBody<PageResponseBody<ParkPointOrderEntity>>> getParkPointOrderList(String siteId,String carCode,int currentPage , int pageSize);
    /**
     * 延时订单
     * @param siteId
     * @param orderId
     * @param orderEndTime
     * @return
     */
    Observable<ResponseBody> delayOrder(String siteId,String orderId,String orderEndTime);

    /**
     * 查询订单支付状态
     *
     * @param siteId
     * @param orderId
     * @return
     */
    Observable<ResponseBody<OrderPayStatusEntity>> checkOrderPayStatus(String siteId, String orderId);

    Observable<ResponseBody> cancelOrder(String siteId, String orderId);

    /**
     * 结束订单
     *
     * @param siteId
     * @param orderId
     * @param type
     * @return
     */
    Observable<ResponseBody<JsonObject>> endOrder(String siteId, String orderId, int type);
}
