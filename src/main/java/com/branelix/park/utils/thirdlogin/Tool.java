package com.branelix.park.utils.thirdlogin;

import cn.sharesdk.framework.Platform;

/**
 * 第三方登录辅助
 */
public class Tool {

    /** 平台客户端（微信 / QQ）可用才能授权并取用户信息 */
    public static boolean canGetUserInfo(Platform platform) {
        return platform != null && platform.isClientValid();
    }
}
