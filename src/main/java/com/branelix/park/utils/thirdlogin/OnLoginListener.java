package com.branelix.park.utils.thirdlogin;

import java.util.HashMap;

/**
 * 第三方登录授权成功的回调（主线程）
 */
public interface OnLoginListener {
    /**
     * @param platform 平台名
     * @param res      平台返回的用户信息
     */
    boolean onLogin(String platform, HashMap<String, Object> res);
}
