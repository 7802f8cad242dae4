/*
 * Holds app-wide constants: page markers, build flags, base server addresses and complete endpoint
 * URLs. Every base address is read from the one system property park.server, so a single override
 * gives all of them the same value. All fields are static and are computed once when the class
 * initializes. The property must therefore be set before any field here is first read, and
 * changing it later has no effect. getCompleteImageUrl is the only method, and it turns
 * server-relative image paths into absolute ones.
 */
package com.branelix.park.base;

import android.text.TextUtils;

/**
 * 主管理类
 */
public class BaseContent {


    /**
     * 默认的页数
     */
    public static final int FIRST = -1;
    public static final int SECOND = -2;


    /**
     * The nested class is not static, but its fields are compile-time constants. Code reads them
     * as BaseContent.Constants.X without creating an instance.
     */
    public class Constants {
        /**
         * Compile-time constants are copied into the classes that use them. Changing one of them
         * needs those classes recompiled, not just this one.
         */
        public static final boolean IS_OFFICIAL = true;

        //是否打印信息
        public static final boolean DEBUGLEVEL = true;
        /**
         * Also inlined at compile time, in the same way as the flags above.
         */
        public static final boolean DEFAULT_TOAST = true;
    }

    // ============================OkHttpUtil Common===============================================
    //配置公共属性 ================================================================================
    public static final String versionUrl = "&v=1.1";

    //服务器地址：系统属性 park.server 可改写（为空时用下面写定的地址）
    public static final String imgBaseUrl = System.getProperty("park.server", "https://203.0.113.10:8080/");
    /**
     * Shares its default with imgBaseUrl. getCompleteImageUrl prefixes with imgBaseUrl, while
     * every endpoint constant below is built from mBaseUrl.
     */
    public static final String mBaseUrl = System.getProperty("park.server", "https://203.0.113.10:8080/");
    //其他主机（旧接口、地图检索、更新、上传、商城、车锁令牌）同样由 park.server 改写
    public static final String apiBaseUrl = System.getProperty("park.server", "https://203.0.113.1:8080/");
    /**
     * These bases each keep their own default, but they all use the same park.server key. An
     * override therefore replaces them together with imgBaseUrl and mBaseUrl.
     */
    public static final String amapBaseUrl = System.getProperty("park.server", "https://restapi.amap.com/");
    public static final String updateBaseUrl = System.getProperty("park.server", "http://updates.example/");
    public static final String updateServerBaseUrl = System.getProperty("park.server", "http://update-server.example/");
    public static final String chatFileBaseUrl = System.getProperty("park.server", "http://img.chat-files.example/");
    public static final String uploadBaseUrl = System.getProperty("park.server", "http://api.upload-host.example:8090/");
    public static final String shopBaseUrl = System.getProperty("park.server", "http://shop.example/");
    public static final String bankBaseUrl = System.getProperty("park.server", "http://api.example/");
    public static final String appBaseUrl = System.getProperty("park.server", "http://app.example/");
    /**
     * Like every base above, this is fixed when the class loads and does not follow later changes
     * to the property.
     */
    public static final String lockTokenBaseUrl = System.getProperty("park.server", "https://test.dingdingtingche.com/");

    //根据返回相对路径，获取完整路径
    public static String getCompleteImageUrl(String relativePath) {
        // Both null and an empty path give "", never a bare base address.
        if (TextUtils.isEmpty(relativePath)) return "";
        // The startsWith check accepts both http and https paths unchanged. A path such as
        // img/a.png becomes imgBaseUrl followed by img/a.png, which relies on the base ending in a
        // slash.
        return relativePath.startsWith("http") ? relativePath : imgBaseUrl + relativePath;
    }


    // ============================api.php==============[main]===================================
    //获取首页的信息
    public static final String CARS_HOMES = mBaseUrl + "api.php?m=car";
    //获取广告位
    public static final String BANNER_AD = mBaseUrl + "api.php?m=data.ad";
    //选择汽车品牌
    public static final String CARS_SCREEN = mBaseUrl + "api.php?m=data.brand";
    //选择汽车
    public static final String CARS_LIST = mBaseUrl + "api.php?m=car.carlist";
    //获取汽车详情
    public static final String CARS_DETAILS = mBaseUrl + "api.php?m=car.cardetail";
    //寻找更多专业的人
    public static final String MAIN_FIND_MORE = mBaseUrl + "api.php?m=news.more";
    //发送验证码
    public static final String SEND_PCODE = mBaseUrl + "api.php?m=login.send_pcode";
    //重置密码
    public static final String RESET_PASSWORD = mBaseUrl + "api.php?m=login.resetPassword";
    //注册/登录
    public static final String LOGIN = mBaseUrl + "sys/multiLogin";
    //选择汽车加入预约
    public static final String CARS_RESERVE = mBaseUrl + "api.php?m=car.selectcar";
    //获取用户个人信息
    public static final String GET_PERSONAL_INFO = mBaseUrl + "api-m/users/current";
    //修改个人资料
    public static final String GO_UPDATE_PERSONAL_INFO = mBaseUrl + "api.php?m=my.updatePersonInfo";
    //会员信息
    public static final String GET_VIP_DETAILS = mBaseUrl + "api.php?m=my.vipdetail";
    //微信支付
    public static final String PAY_WECHAT = mBaseUrl + "api.php?m=pay.wechatPrepay" + versionUrl;
    //支付宝支付
    public static final String PAY_ALI = mBaseUrl + "api.php?m=pay.alipay" + versionUrl;
    //查看会员状态
    public static final String GET_VIP_STATE = mBaseUrl + "api.php?m=pay.order";
    //获取系统消息列表
    public static final String GET_MESSAGE_LIST = mBaseUrl + "api.php?m=my.systems";
    //获取系统消息详情
    public static final String GET_MESSAGE_DETAILS = mBaseUrl + "api.php?m=my.systemsdetail";
    //我的资料认证
    public static final String GO_CERTIFIED = mBaseUrl + "api.php?m=my.identification";
    //获取充值列表
    public static final String RECHARGE_LIST = mBaseUrl + "api.php?m=data.deposit";
    //我的收藏列表
    public static final String MY_COLLECT = mBaseUrl + "api.php?m=my.collection";
    //钱包页面数据
    public static final String MY_WALLET_MONEY = mBaseUrl + "api.php?m=my.payments";
    //服务与规则页面
    public static final String GET_SERVICERULE_LIST = mBaseUrl + "api.php?m=news.service";
    //服务与规则详情
    public static final String GET_SERVICERULE_DETAILS = mBaseUrl + "api.php?m=news.servicedetail";
    //获取地区列表
    public static final String GET_AREA_LIST = mBaseUrl + "api.php?m=linkage.all";
    //通过城市名获取city_id
    public static final String GET_CITYID = mBaseUrl + "api.php?m=linkage.cityID";
    //获取新闻列表
    public static final String GET_CONTENT_LIST = mBaseUrl + "api.php?m=news.newsList";
    //获取新闻详情
    public static final String SCREEN_CONTENT = mBaseUrl + "api.php?m=news.contents";
    //新闻评论列表
    public static final String GET_COMMENT_LIST = mBaseUrl + "api.php?m=news.commentList";
    //获取版本更新
    public static final String VERSIONS_UPDATE = mBaseUrl + "api.php?m=data.visionUpdate";
    //我的订单列表
    public static final String ORDER_LIST = mBaseUrl + "api.php?m=order.orderList";
    //预约汽车评价
    public static final String GO_COMMENT = mBaseUrl + "api.php?m=news.comment";
    //我的车辆订单详情
    public static final String OREDE_DETAILS = mBaseUrl + "api.php?m=order.orderDetail";
    //订单申诉结算
    public static final String APPEAL_ACCOUNT = mBaseUrl + "api.php?m=order.settlement";
    //开通会员卡
    public static final String APPLY_VIP_CARD = mBaseUrl + "api.php?m=my.membercard";
    //处理收藏
    public static final String HANDLE_COLLECT = mBaseUrl + "api.php?m=my.iscollection";
    //绑定会员卡
    public static final String BIND_VIP_CARD = mBaseUrl + "api.php?m=my.bindcard";
    //退款
    public static final String REFUND_MONEY = mBaseUrl + "api.php?m=order.refund" + versionUrl;
    //接单司机认证
    public static final String GO_DRIVERCERTIFIED = mBaseUrl + "api.php?m=my.driver";
    //意见反馈
    public static final String GO_FEEDBACK = mBaseUrl + "api-or/feedBack/save";
    //帮助中心
    public static final String GO_HTML5 = mBaseUrl + "api.php?m=h5";

    // ============================kindeditor==============================================
    //上传图片
    public static final String GO_UPLOAD_FILE = mBaseUrl + "kindeditor/php/uploadApi.php?mode=1";
    //上传调试信息
    public static final String GO_UPLOAD_LOG = mBaseUrl + "kindeditor/php/uploadApi.php?mode=4";
    // ============================================车位==============================================
    //添加车位
    public static final String ADD_PARK = mBaseUrl + "api-car/yoyoParkingspace/save";
    //查询车位
    public static final String PARK_List = mBaseUrl + "api-car/yoyoParkingspace/selectUserParking";
    //删除车位
    public static final String DELETE_PARKING = mBaseUrl + "api-car/yoyoParkingspace/deleteParking";

    //注册
    public static final String REGISTER = mBaseUrl + "api-m/multiuser-anon/insertOrUpdateMultiUser";
    //联系客服
    public static final String ContactUs = mBaseUrl + "api-m/yytcCustomer/findBySiteId";
    //常见问题
    public static final String commonProblem = mBaseUrl + "api-m/yytcProblem/findBySiteId";
    //注销账号
    public static final String ZHUXIAO = mBaseUrl + "api-m/multiuser-anon/updateBlackList";
    /**
     * Resolves to the same string as GET_PERSONAL_INFO, since both append the same path to
     * mBaseUrl. Endpoint paths carry no leading slash, so an override of park.server must end in
     * "/", or the path runs straight into the port number.
     */
    public static final String getTokenMessage = mBaseUrl + "api-m/users/current";
}
