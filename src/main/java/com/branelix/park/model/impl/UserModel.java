/*
 * Builds the user, wallet, message, revenue and lock-setting requests of the client and sends them
 * through the UserApi endpoint object from fitApi. Most methods copy their arguments into a Gson
 * JsonObject under wire key names, several differing from the parameter names (userId goes out as
 * id in bindJPush and as inviterId in getInviteList). getWalletInfo, aboutUs, getUserSpots,
 * getParkingRevenue, getUserSecretData and getDeviceAgreement pass plain arguments instead, and
 * updateUserInfo forwards a body the caller built. Each returned Observable subscribes on the io
 * scheduler and emits on the Android main thread, and the class declares no fields, so no call
 * depends on an earlier one.
 */
package com.branelix.park.model.impl;

import com.google.gson.JsonObject;
import com.branelix.park.api.UserApi;
import com.branelix.park.base.BaseModel;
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
import com.branelix.park.model.IUserModel;
import com.branelix.park.presenter.impl.UserSpotEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/****************************************
 * 功能说明: com.branelix.park.model.impl 模块
 * 的Model实现类， 处理具体的业务逻辑
 ***************************************/
public class UserModel extends BaseModel implements IUserModel {
    /**
     * 查询用户钱包
     *
     * @param siteId
     * @param userId
     * @return
     */
    @Override
    public Observable<ResponseBody<WalletInfoEntity>> getWalletInfo(String siteId, String userId) {
        // siteId and userId pass straight to UserApi in that order; no body is built.
        return fitApi(UserApi.class).getWalletInfo(siteId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询用户钱包流水
     *
     * @param siteId
     * @param userId
     * @return
     */
    @Override
    public Observable<ResponseBody<PageResponseBody<WalletDetailEntity>>> getWalletDetail(String siteId, String userId, int pageNum, int pageSize) {
        // userId is added before siteId here, but JSON key order carries no meaning; the paging
        // values are sent as numbers.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", pageSize);
        return fitApi(UserApi.class).getWalletDetail(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 红包明细
     */
    @Override
    public Observable<ResponseBody<PageResponseBody<RedenvelopesDetailEntity>>> getRedenvelopesDetail(String siteId, String userId, int pageNum, int pageSize) {
        // Same keys and value types as getWalletDetail; only the UserApi method and result entity
        // differ.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", pageSize);
        return fitApi(UserApi.class).getRedenvelopesDetail(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户信息
     *
     * @param id
     * @return
     */
    @Override
    public Observable<ResponseBody<UserEntity>> getUserInfo(String id) {
        // The single id argument is wrapped in a one-key body rather than passed directly.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        return fitApi(UserApi.class).getUserInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改用户信息
     *
     * @param jsonObject
     * @return
     */
    @Override
    public Observable<ResponseBody<Boolean>> updateUserInfo(JsonObject jsonObject) {
        // Forwards the caller's JsonObject as it is, so the caller chooses every key; this method
        // adds nothing, not even siteId.
        return fitApi(UserApi.class).updateUserInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 关于我们
     *
     * @param aboutType
     * @return
     */
    @Override
    public Observable<ResponseBody<JsonObject>> aboutUs(String aboutType) {
        // aboutType passes straight through; the result is a raw JsonObject the caller reads by
        // field name.
        return fitApi(UserApi.class).aboutUs(aboutType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提现
     *
     * @param userId
     * @param price
     * @param realName
     * @param zfbAccount
     * @param moneyFrom
     * @param siteId
     * @param bankZh
     * @return
     */
    @Override
    public Observable<ResponseBody> moneyToCard(String userId, String price, String realName, String zfbAccount, String moneyFrom, String siteId, String bankZh) {
        // Parameters are renamed on the wire: price to txprice, realName to txname, zfbAccount to
        // txmobile, moneyFrom to txyh and bankZh to bank, while userId and siteId keep their
        // names. All seven are strings, so the amount is sent exactly as the caller formatted it.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("txprice", price);
        jsonObject.addProperty("txname", realName);
        jsonObject.addProperty("txmobile", zfbAccount);
        jsonObject.addProperty("txyh", moneyFrom);
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("bank", bankZh);
        return fitApi(UserApi.class).moneyToCard(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户详情
     *
     * @param id
     * @param siteId
     * @return
     */
    @Override
    public Observable<ResponseBody<UserDetailEntity>> getUserDetail(String id, String siteId) {
        // Unlike getUserInfo, this body carries siteId next to id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("siteId", siteId);
        return fitApi(UserApi.class).getUserDetail(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 邀请车位
     *
     * @param siteId
     * @param inviter
     * @param inviterId
     * @param address
     * @param name
     * @param phone
     * @param plateNumber
     * @return
     */
    @Override
    public Observable<ResponseBody<InviteParkingEntity>> inviteParking(String siteId, String inviter, String inviterId, String address, String name, String phone, String plateNumber) {
        // All seven arguments are strings sent under their own parameter names; no field is
        // dropped when it is empty.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("address", address);
        jsonObject.addProperty("inviter", inviter);
        jsonObject.addProperty("inviterId", inviterId);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("phone", phone);
        jsonObject.addProperty("plateNumber", plateNumber);
        jsonObject.addProperty("siteId", siteId);
        return fitApi(UserApi.class).inviteParking(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 签到
     *
     * @param siteId
     * @param userId
     * @return
     */
    @Override
    public Observable<ResponseBody<LivenessEntity>> getLiveness(String siteId, String userId) {
        // The body holds only userId and siteId, and the call goes to userLiveness on UserApi.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("siteId", siteId);
        return fitApi(UserApi.class).userLiveness(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取当前小区列表
     *
     * @param siteId
     * @param userId
     * @return
     */
    @Override
    public Observable<ResponseBody<List<VillageEntity>>> getVillageNameList(String siteId, String userId) {
        // Same two-key body as getLiveness, sent to getVillageNameList; the result is a plain
        // list, not a page.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("siteId", siteId);
        return fitApi(UserApi.class).getVillageNameList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户租赁车位关联关系列表
     *
     * @return
     */
    @Override
    public Observable<ResponseBody<List<UserSpotEntity>>> getUserSpots(String userId, String siteId) {
        // userId comes before siteId in this call, the reverse of getWalletInfo, so the argument
        // order must match the UserApi method.
        return fitApi(UserApi.class).getUserSpots(userId, siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取消息列表
     *
     * @param siteId
     * @param userId
     * @return
     */
    @Override
    public Observable<ResponseBody<PageResponseBody<MsgEntity>>> getMsgs(String siteId, String userId, int pageIndex, int pageSize) {
        // Paging keys here are pageIndex and page_size, not the pageNum and pageSize used by the
        // other list calls; e.g. page 1 of size 20 sends "pageIndex":1,"page_size":20.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("pageIndex", pageIndex);
        jsonObject.addProperty("page_size", pageSize);
        return fitApi(UserApi.class).getMsgs(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取广告列表
     *
     * @param siteId
     * @return
     */
    @Override
    public Observable<ResponseBody<List<AdEntity>>> getAd(String siteId) {
        // Only siteId is sent; the result is a plain list of ads with no paging.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        return fitApi(UserApi.class).getAd(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户日常收益列表
     *
     * @return
     */
    @Override
    public Observable<ResponseBody<ParkRevenueEntity>> getParkingRevenue(String userId, String siteId) {
        // Passes userId then siteId directly to UserApi, with no body.
        return fitApi(UserApi.class).getParkingRevenue(userId, siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户日常收益详情
     *
     * @param siteId
     * @param userId
     * @param theDate
     * @return
     */
    @Override
    public Observable<ResponseBody<PageResponseBody<ParkRevenueDetailEntity>>> getRevenueDetail(String siteId, String userId, String theDate, int pageNum, int pageSize) {
        // theDate is sent as the caller's string, unparsed, while the paging values go out as
        // numbers.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("theDate", theDate);
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", pageSize);
        return fitApi(UserApi.class).getRevenueDetail(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询用户是否为车位主
     *
     * @param userId
     * @param siteId
     * @return
     */
    @Override
    public Observable<ResponseBody<Integer>> isParkingOwer(String userId, String siteId) {
        // The result is an Integer; this method does not interpret its value.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("siteId", siteId);
        return fitApi(UserApi.class).isParkingOwer(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户消息
     *
     * @param siteId
     * @param userId
     * @param state  为 -1 时不按状态筛选
     * @return
     */
    @Override
    public Observable<ResponseBody<PageResponseBody<UserMsgEntity>>> getUserNews(String siteId, String userId, int state, int pageNum, int pageSize) {
        // pageNum and pageSize are always sent; state is added afterwards only when it is not -1.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", pageSize);
        // A state of -1 leaves the key out of the body entirely, so no state filter is sent; any
        // other value, such as 0 or 1, is sent as a number.
        if (state != -1)
            jsonObject.addProperty("state", state);
        return fitApi(UserApi.class).getUserNews(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 已读未读消息
     *
     * @param siteId
     * @param userId
     * @param id
     * @param state
     * @return
     */
    @Override
    public Observable<ResponseBody> readMsg(String siteId, String userId, int id, int state) {
        // Both ints go out as JSON numbers beside the two id strings.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("state", state);
        jsonObject.addProperty("id", id);
        return fitApi(UserApi.class).readMsg(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存车位锁密码和时间
     *
     * @param siteId
     * @param parkingSpaceId
     * @param pin
     * @param yoyoStartDate
     * @param yoyoEndDate
     * @param isSharedParking
     * @return
     */
    @Override
    public Observable<ResponseBody> saveLockInfo(String siteId, int parkingSpaceId, String pin, String yoyoStartDate, String yoyoEndDate, boolean isSharedParking) {
        // pin and the two date strings are sent unchanged; no date format is checked here.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("parkingSpaceId", parkingSpaceId);
        jsonObject.addProperty("pin", pin);
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("yoyoStartDate", yoyoStartDate);
        jsonObject.addProperty("yoyoEndDate", yoyoEndDate);
        // The boolean becomes a number under a differently named key: true sends
        // isSharedParkingType 1 and false sends 0.
        jsonObject.addProperty("isSharedParkingType", isSharedParking ? 1 : 0);
        return fitApi(UserApi.class).saveLockInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取车位锁费用(首页车位押金)
     *
     * @param siteId
     * @param settingName
     * @return
     */
    @Override
    public Observable<ResponseBody<PageResponseBody<LockPriceEntity>>> getLockPrice(String siteId, String settingName, int pageNum, int pageSize) {
        // settingName is sent as given along with the paging numbers; the result is a page of
        // LockPriceEntity.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("settingName", settingName);
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", pageSize);
        return fitApi(UserApi.class).getLockPrice(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 绑定极光推送ID
     *
     * @param userId
     * @param siteId
     * @param registrationId
     * @return
     */
    @Override
    public Observable<ResponseBody> bindJPush(String userId, String siteId, String registrationId) {
        // userId goes out under the key id and the registration id under jpushRegistrationId.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("id", userId);
        jsonObject.addProperty("jpushRegistrationId", registrationId);
        return fitApi(UserApi.class).bindJPush(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户交易统计
     *
     * @param siteId
     * @param userId
     * @param theDate
     * @return
     */
    @Override
    public Observable<ResponseBody<RevenueInfoEntity>> getRevenueInfo(String siteId, String userId, String theDate) {
        // Same three keys as getRevenueDetail, without the paging values.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("theDate", theDate);
        return fitApi(UserApi.class).getRevenueInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取邀约列表
     *
     * @param siteId
     * @param userId
     * @return
     */
    @Override
    public Observable<ResponseBody<PageResponseBody<InviteParkingEntity>>> getInviteList(String siteId, String userId) {
        // userId is sent as inviterId, and no paging keys are sent even though the result is a
        // PageResponseBody.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("inviterId", userId);
        jsonObject.addProperty("siteId", siteId);
        return fitApi(UserApi.class).getInviteList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取隐私授权状态
     *
     * @param userId
     * @return
     */
    @Override
    public Observable<ResponseBody<JsonObject>> getUserSecretData(String userId) {
        // userId passes directly to UserApi; the result is a raw JsonObject.
        return fitApi(UserApi.class).getUserSecretData(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取授权信息
     *
     * @param deviceId
     * @return
     */
    @Override
    public Observable<ResponseBody<JsonObject>> getDeviceAgreement(String deviceId) {
        // deviceId passes directly to UserApi; this call sends no user or site id.
        return fitApi(UserApi.class).getDeviceAgreement(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
