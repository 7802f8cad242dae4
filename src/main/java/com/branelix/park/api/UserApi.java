/*
 * Declares the Retrofit endpoints for user, message, parking-space, revenue and wallet requests.
 * Each method maps to one POST path, which Retrofit resolves against its base URL. Each returns an
 * RxJava Observable that emits the server's ResponseBody wrapper, parsed into the entity type
 * given in its generic argument. Most calls send a JSON body that the caller builds as a Gson
 * JsonObject. A few send siteId and userId as query parameters, and forgetPwd is the only one that
 * posts form-encoded fields. getMsgs and getUserNews share one path but parse the page into
 * different entity types. Nothing here holds state, and each request is made when its returned
 * Observable is subscribed.
 */
package com.branelix.park.api;

import com.google.gson.JsonObject;
import com.branelix.park.entity.RedenvelopesDetailEntity;
import com.branelix.park.entity.AdEntity;
import com.branelix.park.entity.InviteParkingEntity;
import com.branelix.park.entity.LivenessEntity;
import com.branelix.park.entity.LockPriceEntity;
import com.branelix.park.entity.MsgEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ParkRevenueDetailEntity;
import com.branelix.park.entity.ParkRevenueEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.entity.RevenueInfoEntity;
import com.branelix.park.entity.UserDetailEntity;
import com.branelix.park.entity.UserEntity;
import com.branelix.park.entity.UserMsgEntity;
import com.branelix.park.entity.VillageEntity;
import com.branelix.park.entity.WalletDetailEntity;
import com.branelix.park.entity.WalletInfoEntity;
import com.branelix.park.presenter.impl.UserSpotEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户相关
 */
public interface UserApi {
    /**
     * 获取系统消息列表数据
     */
    @POST("api-m/yytcNews/selectAllByPaging/")
    Observable<ResponseBody<PageResponseBody<MsgEntity>>> getMsgs(@Body JsonObject body);

    /**
     * 获取停车场名称列表
     */
    @POST("api-car/yoyoParkingspace/getVillageNameList/")
    Observable<ResponseBody<List<VillageEntity>>> getVillageNameList(@Body JsonObject body);

    /**
     * 获取用户详情
     */
    @POST("api-m/multiuser-anon/statistics/")
    Observable<ResponseBody<UserDetailEntity>> getUserDetail(@Body JsonObject body);

    /**
     * 邀请车位
     */
    @POST("api-car/yytcInvitation/save/")
    Observable<ResponseBody<InviteParkingEntity>> inviteParking(@Body JsonObject body);

    /**
     * 查看邀请记录
     */
    @POST("api-car/yytcInvitation/usableList/")
    Observable<ResponseBody<PageResponseBody<InviteParkingEntity>>> getInviteList(@Body JsonObject body);

    /**
     * 获取活跃度
     */
    @POST("api-car/yytcLiveness/getUserLiveness/")
    Observable<ResponseBody<LivenessEntity>> userLiveness(@Body JsonObject body);

    /**
     * 活跃度记录
     */
    @POST("api-car/yytcLivenessLog/getUserLivenessLog/")
    Observable<ResponseBody<PageResponseBody<LivenessEntity>>> getLivnessRecord(@Body JsonObject body);

    /**
     * 判断是车位主
     */
    @POST("api-car/yoyoParkingspace/findUserParking/")
    Observable<ResponseBody<Integer>> isParkingOwer(@Body JsonObject body);

    /**
     * 关于我们
     */
    @POST("api-m/yytcAbout/findBySiteId/")
    Observable<ResponseBody<JsonObject>> aboutUs(@Query("siteId") String siteId);

    /**
     * 更改用户信息
     */
    @POST("api-m/multiuser-anon/insertOrUpdateMultiUser/")
    Observable<ResponseBody<Boolean>> updateUserInfo(@Body JsonObject body);

    /**
     * 保存车位锁信息
     */
    @POST("api-car/yoyoParkingspace/perfectinformation/")
    Observable<ResponseBody> saveLockInfo(@Body JsonObject body);

    /**
     * Fetches a paged list of LockPriceEntity items from the system-setting list endpoint. The
     * caller puts any paging or filter keys into the JsonObject body.
     */
    @POST("api-car/systemSetting/getList/")
    Observable<ResponseBody<PageResponseBody<LockPriceEntity>>> getLockPrice(@Body JsonObject body);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("api-m/multiuser-anon/forgetPassword/")
    Observable<ResponseBody> forgetPwd(@Field("phone") String phone, @Field("password") String pwd,
                                       @Field("siteId") String siteId, @Field("key") String key,
                                       @Field("code") String code, @Field("delete") boolean delete,
                                       @Field("second") int second);

    /**
     * 车位主协议
     */
    @POST("api-m/yytcDeviceAgreement/findBySiteId/")
    Observable<ResponseBody<JsonObject>> getDeviceAgreement(@Query("siteId") String siteId);

    /**
     * 广告
     */
    @POST("api-car/homePageSetting/getHomePageSettingList/")
    Observable<ResponseBody<List<AdEntity>>> getAd(@Body JsonObject body);

    /**
     * 用户隐私协议
     */
    @POST("api-m/yytcAgreement/findBySiteId/")
    Observable<ResponseBody<JsonObject>> getUserSecretData(@Query("siteId") String siteId);

    /**
     * 提现
     */
    @POST("api-m/yytcUserTx/save/")
    Observable<ResponseBody> moneyToCard(@Body JsonObject body);

    /**
     * 获取用户信息
     */
    @POST("api-m/multiuser-anon/getUserById/")
    Observable<ResponseBody<UserEntity>> getUserInfo(@Body JsonObject body);

    /**
     * 注册
     */
    @POST("api-m/multiuser-anon/insertOrUpdateAppUser/")
    Observable<ResponseBody<Boolean>> register(@Body JsonObject body);

    /**
     * 绑定极光推送
     */
    @POST("api-m/multiuser-anon/updateJpush/")
    Observable<ResponseBody> bindJPush(@Body JsonObject body);

    /**
     * 查询用户消息
     */
    @POST("api-m/yytcNews/selectAllByPaging/")
    Observable<ResponseBody<PageResponseBody<UserMsgEntity>>> getUserNews(@Body JsonObject body);

    /**
     * 修改消息已读状态
     */
    @POST("api-m/yytcNews/save/")
    Observable<ResponseBody> readMsg(@Body JsonObject body);

    /**
     * Sends no body: both ids go into the query string of the POST. Retrofit leaves a query
     * parameter out when its argument is null.
     */
    @POST("api-m/yytcAwardLog/parkingRevenue/")
    Observable<ResponseBody<ParkRevenueEntity>> getParkingRevenue(@Query("siteId") String siteId,
                                                                  @Query("userId") String userId);

    /**
     * Paged detail rows for the revenue summary above. They come from the api-or service path
     * rather than the api-m path used by getParkingRevenue.
     */
    @POST("api-or/yoyoParkingOrder/parkingRevenueDetails/")
    Observable<ResponseBody<PageResponseBody<ParkRevenueDetailEntity>>> getRevenueDetail(@Body JsonObject body);

    /**
     * Returns a single RevenueInfoEntity instead of a page, so the body needs no paging keys.
     */
    @POST("api-m/yytcAwardLog/parkingRevenueDetailsInf/")
    Observable<ResponseBody<RevenueInfoEntity>> getRevenueInfo(@Body JsonObject body);

    /**
     * Wallet summary fetched with query parameters in the same way as getParkingRevenue.
     * getWalletDetail below supplies the paged rows.
     */
    @POST("api-m/yytcAwardLog/findByUserIdAndOperationType/")
    Observable<ResponseBody<WalletInfoEntity>> getWalletInfo(@Query("siteId") String siteId,
                                                             @Query("userId") String userId);

    /**
     * 我的钱包数据
     */
    @POST("api-m/yytcAwardLog/selectAllByPaging/")
    Observable<ResponseBody<PageResponseBody<WalletDetailEntity>>> getWalletDetail(@Body JsonObject body);

    /**
     * 红包明细 (活跃度兑换红包记录)
     */
    @POST("api-car/yytcCouponLog/getUserCouponLog/")
    Observable<ResponseBody<PageResponseBody<RedenvelopesDetailEntity>>> getRedenvelopesDetail(@Body JsonObject body);

    /**
     * 获取我的订阅车位
     */
    @POST("api-car/yytcSubscribe/getUserSpots/")
    Observable<ResponseBody<List<UserSpotEntity>>> getUserSpots(@Query("siteId") String siteId,
                                                                @Query("userId") String userId);
}
