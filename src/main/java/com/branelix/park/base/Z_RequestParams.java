/*
 * Builds the parameter maps for login, third-party login, WeChat binding, registration, password
 * recovery and change, SMS codes, profile edits, feedback, messages, service rules, identity and
 * driving-licence verification, articles, comments and token requests. Like S_RequestParams, it
 * returns a new LinkedHashMap on each call and fills uuid, user id or token from MyApplication's
 * BaseSharePreferences, which read "" if nothing was saved. Builders that carry a password or the
 * token log through forLog, which prints a masked copy while the returned map keeps the real
 * values. Other builders that log pass the map text straight to LogUtils.e.
 */
package com.branelix.park.base;

import com.branelix.park.MyApplication;
import com.branelix.park.utils.LogUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Z_RequestParams {
    // 公共参数
    public static Map<String, String> getUserIdParams() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        LogUtils.e("===========用户id", map.toString());
        return map;
    }

    /**
     * 日志用的参数文本，敏感字段以 *** 代替
     */
    private static String forLog(Map<String, String> map, String... secretKeys) {
        // The copy constructor keeps insertion order and leaves the caller's map unchanged, so
        // masking never alters what is sent.
        Map<String, String> copy = new LinkedHashMap<>(map);
        for (String key : secretKeys) {
            // Keys not in the map are skipped, not added. For {mobile=m, password=p} with keys
            // "password" and "code", the text is {mobile=m, password=***}.
            if (copy.containsKey(key)) {
                copy.put(key, "***");
            }
        }
        return copy.toString();
    }

    /**
     * 用户登录接口
     *
     * @return
     */
    public static Map<String, String> getLoginParams(String phone, String password) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        LogUtils.e("===========登录的参数", forLog(map, "password"));
        return map;
    }

    /**
     * 第三方登录接口
     *
     * @return
     */
    public static Map<String, String> getThirdLoginParams(String type, String params) {
        Map map = new LinkedHashMap<>();
        map.put("t", type);
        // The key is built from type, so type "wx" yields {t=wx, wxUid=params}. String
        // concatenation turns a null type into the key "nullUid".
        map.put(type + "Uid", params);
        LogUtils.e("===========第三方登录的参数", map.toString());
        return map;
    }

    /**
     * 绑定微信接口
     *
     * @return
     */
    public static Map<String, String> getBindWxParams(String type, String unionId, String phoneNum, String redCode) {
        Map map = new LinkedHashMap<>();
        map.put("t", type);
        map.put(type + "Uid", unionId);
        map.put("mobile", phoneNum);
        // redCode is sent under "password" and masked in the log like one.
        map.put("password", redCode);
        LogUtils.e("===========绑定微信参数", forLog(map, "password"));
        return map;
    }

    /**
     * 注册接口
     *
     * @return
     */
    public static Map<String, String> getRegister(String phone, String password, String siteId) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        map.put("siteId", siteId);
        LogUtils.e("===========注册的参数", forLog(map, "password"));
        return map;
    }

    /**
     * 找回密码接口
     *
     * @return
     */
    public static Map<String, String> getFindPwd(String phone, String password, String code) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        map.put("code", code);
        LogUtils.e("===========找回密码的参数", forLog(map, "password"));
        return map;
    }

    /**
     * 发送短信验证码字段
     *
     * @return
     */
    public static Map<String, String> getSendCode(String typeChange, String phone) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("mobile", phone);
        // The arguments come as typeChange then phone, but mobile is inserted first, so it leads
        // in the map.
        map.put("t", typeChange);
        LogUtils.e("===========发送短信验证码的参数", map.toString());
        return map;
    }

    /**
     * 更新用户资料字段
     * 修改指定用户的信息   指定用户uuId
     *
     * @return
     */
    public static Map<String, String> getUserInfoParams(HashMap<String, String> keysAndValues) {
        Map map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        // Only the "key" and "value" entries of keysAndValues are read. The string under "key"
        // becomes the parameter name and the string under "value" its value, so {key=nickname,
        // value=Tom} adds nickname=Tom after uuid. If "key" is absent, the entry goes under a null
        // key. If it is "uuid", it replaces the stored uuid while keeping its first position.
        map.put(keysAndValues.get("key"), keysAndValues.get("value"));
        LogUtils.e("===========修改个人资料的参数", map.toString());
        return map;
    }

    /**
     * 意见反馈字段
     *
     * @return
     */
    public static Map<String, String> getFeedbackParams(String content, int currentPosition, String path) {
        Map map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        map.put("complaintContent", content);
        map.put("parkingOrderId", "-1");
        map.put("siteId", "1");
        // String concatenation turns the int into text, so position 2 is sent as "2".
        map.put("type", "" + currentPosition);
        // img is sent only for a non-null, non-empty path. The parkingOrderId and siteId above are
        // fixed values sent with every feedback.
        if (null != path && !path.equals("")) {
            map.put("img", path);
        }
        // userId comes from readUserId, a stored key separate from uuid, so each is "" unless its
        // own save method has run.
        map.put("userId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        LogUtils.e("===========意见反馈的参数", map.toString());
        return map;
    }

    /**
     * 修改密码字段
     *
     * @return
     */
    public static Map<String, String> getUpdatePwdParams(String oldPwd, String newPwd) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        map.put("oldpassword", oldPwd);
        map.put("newpassword", newPwd);
        // Both the old and the new password are masked in the log text.
        LogUtils.e("===========修改密码的参数", forLog(map, "oldpassword", "newpassword"));
        return map;
    }

    /**
     * 城市定位字段
     *
     * @return
     */
    public static Map<String, String> getCityId(String city) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("name", city);
        return map;
    }

    /**
     * 城市是否有数据 字段
     *
     * @return
     */
    public static Map<String, String> getCityHasData(String cityId) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("cityid", cityId);
        return map;
    }

    /**
     * 获取消息列表的请求参数
     *
     * @return
     */
    public static Map<String, String> getMessageListParams(String page) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        map.put("page", page);
        LogUtils.e("===========获取消息列表的请求参数", map.toString());
        return map;
    }

    /**
     * 获取服务规则列表的请求参数
     *
     * @return
     */
    public static Map<String, String> getServicerulesListParams(String page) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", page);
        LogUtils.e("===========获取消息列表的请求参数", map.toString());
        return map;
    }

    /**
     * 获取消息详情的请求参数
     *
     * @param sysid
     * @return
     */
    public static Map<String, String> getMessageDetailsParams(String sysid) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        map.put("sysid", sysid);
        LogUtils.e("===========获取消息详情的请求参数", map.toString());
        return map;
    }

    /**
     * 获取服务规则详情的请求参数
     *
     * @param sid
     * @return
     */
    public static Map<String, String> getServiceRuleDetailsParams(String sid) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("sid", sid);
        LogUtils.e("===========获取消息详情的请求参数", map.toString());
        return map;
    }

    /**
     * 实名认证
     *
     * @param realName
     * @param cardID
     * @return
     */
    public static Map<String, String> getCertifiedParams(String realName, String cardID, String front, String back) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        map.put("realname", realName);
        map.put("cardID", cardID);
        // The indexed keys describe a two-entry image list. Index 0 holds front and index 1 holds
        // back, each with its own alt and sort strings: "1" for the first entry and "2" for the
        // second.
        map.put("cardimg[0][url]", front);
        map.put("cardimg[0][alt]", "1");
        map.put("cardimg[0][sort]", "1");
        map.put("cardimg[1][url]", back);
        map.put("cardimg[1][alt]", "2");
        map.put("cardimg[1][sort]", "2");
        LogUtils.e("===========实名认证的参数", map.toString());

        return map;
    }

    /**
     * 获取驾照认证参数
     *
     * @param realName
     * @param cardID
     * @return
     */
    public static Map<String, String> getDriverCertifiedParams(String realName, String cardID, String front, String back) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        map.put("realname", realName);
        map.put("cardID", cardID);
        // Uses the same two-image layout as getCertifiedParams, but under the dreverimg prefix.
        map.put("dreverimg[0][url]", front);
        map.put("dreverimg[0][alt]", "1");
        map.put("dreverimg[0][sort]", "1");
        map.put("dreverimg[1][url]", back);
        map.put("dreverimg[1][alt]", "2");
        map.put("dreverimg[1][sort]", "2");
        LogUtils.e("===========驾照认证的参数", map.toString());

        return map;
    }

    /**
     * 获取文章列表
     *
     * @return
     */
    public static Map<String, String> getContentListParams(String type, String page) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        map.put("page", page);
        map.put("type", type);
        LogUtils.e("===========获取文章列表的请求参数", map.toString());
        return map;
    }

    /**
     * 获取 评论 列表
     *
     * @param proid
     * @param souse
     * @return
     */
    public static Map<String, String> getCommentListParams(String proid, String souse, String page) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("proid", proid);
        map.put("page", page);
        // souse is inserted after page even though it comes before page in the argument list.
        map.put("souse", souse);
        LogUtils.e("===========获取评论列表的请求参数", map.toString());
        return map;
    }

    /**
     * 发表 评论
     *
     * @param proid
     * @return
     */
    public static Map<String, String> getCommentParams(String proid, String souse, String contents) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("uuid", MyApplication.getInstance().getBaseSharePreference().readUUId());
        map.put("proid", proid);
        map.put("souse", souse);
        map.put("contents", contents);
        LogUtils.e("===========获取评论的请求参数", map.toString());
        return map;
    }



    /**
     * 获取token的参数
     *
     * @return
     */
    public static Map<String, String> getTokenParams() {
        Map<String, String> map = new LinkedHashMap<>();
        // Sends the token stored by saveToken, which is "" before that runs. The log always shows
        // *** because the key is always present.
        map.put("access_token", MyApplication.getInstance().getBaseSharePreference().readToken());
        LogUtils.e("===========token", forLog(map, "access_token"));
        return map;
    }
}
