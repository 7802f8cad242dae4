/*
 * Builds the form-style parameter maps for car listings, favourites, car details, orders,
 * payments, VIP cards and deposit withdrawal, one static method per request. Most methods read the
 * current uuid through MyApplication's BaseSharePreferences, so those requests send an empty uuid
 * until saveUUId has run. Each call creates a new LinkedHashMap, so parameters keep insertion
 * order and callers may change the returned map freely. Optional arguments are added only when
 * TextUtils.isEmpty is false, so null and "" both leave the key out, while required arguments are
 * put even when null.
 */
package com.branelix.park.base;

import android.text.TextUtils;

import com.branelix.park.MyApplication;
import com.branelix.park.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class S_RequestParams {
    // 公共参数
    public static Map<String, String> putUuIdParams() {
        // Returns a map holding only uuid. Z_RequestParams.getUserIdParams builds the same map.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        LogUtils.e("===========用户id", map.toString());
        return map;
    }


    public static Map<String, String> getMyList(String page) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        // The page is put as given with no default, so a null page becomes a null value rather
        // than being left out.
        map.put("page", page);
        LogUtils.e("===========获取分页集合请求参数", map.toString());
        return map;
    }

    /**
     * 获取链接
     *
     * @param keyId
     * @param open
     * @return
     */
    public static Map<String, String> getLinkData(String keyId, String open) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("keyid", keyId);
        // open is left out when null or empty, so the result has one or two entries.
        if (!TextUtils.isEmpty(open)) {
            map.put("open", open);
        }
        return map;
    }

    /**
     * 点击收藏
     *
     * @param carIds
     * @param status
     * @return
     */
    public static Map<String, String> handleCollect(String carIds, String status) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        map.put("carids", carIds);
        map.put("status", status);
        LogUtils.e("===========获取收藏请求参数", map.toString());
        return map;
    }

    /**
     * Argument names and keys differ in one place: type is sent as "cartype". For example,
     * getCarsList("", null, "C", "", "", "2", "", "", "1") yields {uuid=(stored value), city=C,
     * cartype=2, page=1}, with each empty filter left out. Because of insertion order, uuid always
     * comes first and page last.
     */
    public static Map<String, String> getCarsList(String startTime, String endTime, String city,
                                                  String brandid, String purpose, String type, String price, String keyword, String page) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        if (!TextUtils.isEmpty(startTime)) {
            map.put("starttime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("endtime", endTime);
        }
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(brandid)) {
            map.put("brandid", brandid);
        }
        if (!TextUtils.isEmpty(purpose)) {
            map.put("purpose", purpose);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("cartype", type);
        }
        if (!TextUtils.isEmpty(price)) {
            map.put("price", price);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("page", page);
        LogUtils.e("===========获取房车列表请求参数", map.toString());
        return map;
    }

    /**
     * 关键字筛选
     *
     * @param keyword
     * @param type
     * @param page
     * @return
     */

    public static Map<String, String> getScreenParams(String keyword, String type,
                                                      String page) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("keyword", keyword);
        // type is sent under "format", not "type".
        map.put("format", type);
        map.put("page", page);
        return map;
    }

    /**
     * 获取详情
     *
     * @param carId
     * @return
     */

    public static Map<String, String> getCarDetails(String carId) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("carid", carId);
        // Here uuid follows carid. Other builders in this class put uuid first, so key order
        // differs between requests.
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        return map;
    }

    /**
     * 获取租车车型
     *
     * @param city
     * @param carId
     * @return
     */
    public static Map<String, String> getCarReserve(String city, String carId) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        map.put("city", city);
        map.put("carid", carId);
        return map;
    }

    /**
     * 获取广告位
     *
     * @param cid
     * @return
     */
    public static Map<String, String> getBanner(String cid) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("cid", cid);
        return map;
    }

    /**
     * 房车首页参数
     *
     * @param city
     * @param page
     * @return
     */
    public static Map<String, String> getIndexHomeCars(String city, String page) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("city", city);
        map.put("page", page);
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        return map;
    }

    /**
     * 获取房车订单
     *
     * @param oid
     * @return
     */
    public static Map<String, String> getOrderDetails(String oid) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("oid", oid);
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        return map;
    }

    /**
     * 支付订单
     *
     * @param oid
     * @return
     */
    public static Map<String, String> gotoPay(String oid) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("oid", oid);
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        return map;
    }

    /**
     * 申请VIP卡
     *
     * @param
     * @return
     */
    public static Map<String, String> ApplyVipCard(String realName, String mobile,
                                                   String rename, String remobile) {
        // rename and remobile are optional, and uuid is added last, after them.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("realname", realName);
        map.put("mobile", mobile);
        if (!TextUtils.isEmpty(rename)) {
            map.put("rename", rename);
        }
        if (!TextUtils.isEmpty(remobile)) {
            map.put("remobile", remobile);
        }
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        return map;
    }

    /**
     * 绑定VIP卡
     *
     * @param
     * @return
     */
    public static Map<String, String> BindVipCard(String realName, String cardNo) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("realname", realName);
        map.put("cardNo", cardNo);
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        return map;
    }

    /**
     * 支付请求参数
     *
     * @param price
     * @param type
     * @param sign
     * @return
     */
    public static Map<String, String> gotoPayParams(String price, String type, String sign) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        map.put("price", price);
        map.put("type", type);
        // sign is copied as given; nothing in this class computes or checks it.
        map.put("sign", sign);
        return map;
    }


    /**
     * 获取预付款订单需要参数
     *
     * @param price
     * @param carId
     * @param takecity
     * @param backcity
     * @param usetime
     * @param repaytime
     * @param membercard
     * @param date
     * @param sign
     * @return
     */
    public static Map<String, String> getPayParams(String price, String carId, String takecity,
                                                   String backcity, String usetime, String repaytime,
                                                   String membercard, String date, String sign) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        map.put("price", price);
        map.put("carid", carId);
        map.put("takecity", takecity);
        map.put("backcity", backcity);
        map.put("usetime", usetime);
        map.put("repaytime", repaytime);
        // membercard is the only optional field in this map.
        if (!TextUtils.isEmpty(membercard)) {
            map.put("membercard", membercard);
        }
        // type is fixed to "1" whatever the arguments, and the date argument is sent under
        // "daysnum".
        map.put("type", "1");
        map.put("daysnum", date);
        map.put("sign", sign);
        LogUtils.e("========pay======", map.toString());
        return map;
    }

    /**
     * 提现押金请求的参数
     *
     * @param type
     * @param sign
     * @return
     */
    public static Map<String, String> getMyMoney(String sign, String rname, String alipay,
                                                 String price, String type) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        // rname is sent as "realname". It and alipay are optional, while price, type and sign are
        // always put.
        if (!TextUtils.isEmpty(rname)) {
            map.put("realname", rname);
        }
        if (!TextUtils.isEmpty(alipay)) {
            map.put("alipay", alipay);
        }
        map.put("price", price);
        map.put("type", type);
        map.put("sign", sign);
        LogUtils.e("======提现退押金的请求参数", map.toString());
        return map;
    }
}
