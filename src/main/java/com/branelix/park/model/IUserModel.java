package com.branelix.park.model;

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

/**
 * User, wallet, revenue, invitation and message calls. Parameter order is not uniform. getMsgs
 * takes userId before siteId, while the other methods take siteId first. Both are Strings, so a
 * swap compiles silently. saveLockInfo takes userId as an int where the rest use String. Paged
 * lists take currentPage and pageSize, but getInviteList returns a page with no paging arguments.
 * getRevenueInfo and getRevenueDetail take time as a String. updateUserInfo sends a JsonObject
 * built by the caller and reports a Boolean. getDeviceAgreement, getUserSecretData and aboutUs
 * answer with untyped JsonObject, so callers read fields by name. getUserSpots returns
 * UserSpotEntity from the presenter.impl package.
 */
public interface IUserModel {
    /**
     * 获取用户信息
     *
     * @param yoyoUserId
     * @return
     */
    Observable<ResponseBody<UserEntity>> getUserInfo(String yoyoUserId);

    /**
     * 绑定推送信息
     *
     * @param siteId
     * @param cid
     * @param saasId
     * @return
     */
    Observable<ResponseBody> bindJPush(String siteId, String cid, String saasId);

    /**
     * 获取首页ad
     *
     * @param saasId
     * @return
     */
    Observable<ResponseBody<List<AdEntity>>> getAd(String saasId);

    /**
     * 获取天地锁协议
     *
     * @param siteId
     * @return
     */
    Observable<ResponseBody<JsonObject>> getDeviceAgreement(String siteId);

    /**
     * 获取车主信息
     *
     * @param siteId
     * @param userId
     * @return
     */
    Observable<ResponseBody<UserDetailEntity>> getUserDetail(String siteId, String userId);

    /**
     * 获取钱包数值
     *
     * @param siteId
     * @param userId
     * @return
     */
    Observable<ResponseBody<WalletInfoEntity>> getWalletInfo(String siteId, String userId);

    /**
     * 获取钱包详情
     *
     * @param siteId
     * @param userId
     * @param currentPage
     * @param pageSize
     * @return
     */
    Observable<ResponseBody<PageResponseBody<WalletDetailEntity>>> getWalletDetail(String siteId, String userId, int currentPage, int pageSize);

    /**
     * 红包明细
     */
    Observable<ResponseBody<PageResponseBody<RedenvelopesDetailEntity>>> getRedenvelopesDetail(String siteId, String userId, int currentPage, int pageSize);

    /**
     * 获取用户共享车位状态
     *
     * @param siteId
     * @param userId
     * @return
     */
    Observable<ResponseBody<Integer>> isParkingOwer(String siteId, String userId);

    /**
     * 邀请车主
     *
     * @param siteId
     * @param userId
     * @param realName
     * @param tel
     * @param villageName
     * @param currentAddress
     * @param parkingLot
     * @return
     */
    Observable<ResponseBody<InviteParkingEntity>> inviteParking(String siteId, String userId, String realName, String tel, String villageName, String currentAddress, String parkingLot);


    /**
     * 获取锁车记录
     *
     * @param siteId
     * @param userId
     * @param currentPage
     * @param pageSize
     * @return
     */
    Observable<ResponseBody<PageResponseBody<LockPriceEntity>>> getLockPrice(String siteId, String userId, int currentPage, int pageSize);

    /**
     * 保存锁信息
     *
     * @param siteId
     * @param userId
     * @param cardNo
     * @param bankName
     * @param cardHolder
     * @param isRecharge
     * @return
     */
    Observable<ResponseBody> saveLockInfo(String siteId, int userId, String cardNo, String bankName, String cardHolder, boolean isRecharge);

    /**
     * 钱包提现
     *
     * @param siteId
     * @param userId
     * @param cardNo
     * @param bankName
     * @param cardHolder
     * @param money
     * @param payPwd
     * @return
     */
    Observable<ResponseBody> moneyToCard(String siteId, String userId, String cardNo, String bankName, String cardHolder, String money, String payPwd);

    /**
     * 获取车位主收益
     *
     * @param siteId
     * @param userId
     * @return
     */
    Observable<ResponseBody<ParkRevenueEntity>> getParkingRevenue(String siteId, String userId);

    /**
     * 获取车位主收益部分数据
     *
     * @param siteId
     * @param userId
     * @param time
     * @return
     */
    Observable<ResponseBody<RevenueInfoEntity>> getRevenueInfo(String siteId, String userId, String time);

    /**
     * 获取车位主收益明细
     *
     * @param siteId
     * @param userId
     * @param time
     * @param currentPage
     * @param pageSize
     * @return
     */
    Observable<ResponseBody<PageResponseBody<ParkRevenueDetailEntity>>> getRevenueDetail(String siteId, String userId, String time, int currentPage, int pageSize);

    /**
     * 获取用户保密数据
     *
     * @param siteId
     * @return
     */
    Observable<ResponseBody<JsonObject>> getUserSecretData(String siteId);

    /**
     * 获取车主车位列表
     *
     * @param siteId
     * @param sspUserId
     * @return
     */
    Observable<ResponseBody<List<UserSpotEntity>>> getUserSpots(String siteId, String sspUserId);

    /**
     * 获取邀请枚举
     *
     * @param siteId
     * @param userId
     * @return
     */
    Observable<ResponseBody<List<VillageEntity>>> getVillageNameList(String siteId, String userId);

    /**
     * 关于我们
     *
     * @param siteId
     * @return
     */
    Observable<ResponseBody<JsonObject>> aboutUs(String siteId);

    /**
     * 获取邀请记录
     *
     * @param siteId
     * @param userId
     * @return
     */
    Observable<ResponseBody<PageResponseBody<InviteParkingEntity>>> getInviteList(String siteId, String userId);

    /**
     * 更新用户信息
     *
     * @param jsonObject
     * @return
     */
    Observable<ResponseBody<Boolean>> updateUserInfo(JsonObject jsonObject);

    /**
     * 获取用户消息列表
     *
     * @param siteId
     * @param userId
     * @param type
     * @param currentPage
     * @param pageSize
     * @return
     */
    Observable<ResponseBody<PageResponseBody<UserMsgEntity>>> getUserNews(String siteId, String userId, int type, int currentPage, int pageSize);

    /**
     * 获取消息通知
     *
     * @param userId
     * @param siteId
     * @param currentPage
     * @param pageSize
     * @return
     */
    Observable<ResponseBody<PageResponseBody<MsgEntity>>> getMsgs(String userId, String siteId, int currentPage, int pageSize);

    /**
     * 消息已读
     *
     * @param siteId
     * @param userId
     * @param type
     * @param id
     * @return
     */
    Observable<ResponseBody> readMsg(String siteId, String userId, int type, int id);

    /**
     * 获取活体检测信息
     * @param siteId
     * @param userId
     * @return
     */
    Observable<ResponseBody<LivenessEntity>> getLiveness(String siteId,String userId);

}
