/*
 * Holds the backend request paths as string constants, which Java makes implicitly public, static
 * and final, so callers share one spelling per endpoint. Each value is relative, with no scheme or
 * host. Most start with a service segment (api-n, api-car, api-m, api-f, api-or) and end with a
 * slash, but UPDATE_APP carries its own query string and SEARCH_NEARLY has neither prefix nor
 * trailing slash. Several names map to one path: CONTROL_LOCK, DOWN_LOCK, SWITCH_BLOCK and
 * SHARE_PARK share the lock-control path, and MSGS and USER_MSGS share another. Editing one of
 * these strings changes only that constant, not its twins.
 */
package com.branelix.park.global;

/**
 * Describe:Apis
 */

public interface Apis {

    /**
     * gateway 后台智能停车接口
     */
    // 获取随机验证码
    String QUEST_CODE = "api-n/notification-anon/codes/";
    // 校验手机号
    String CHECK_CODE = "api-n/notification-anon/checkPhone/";

    /**
     * Path for the home-page settings list under the api-car service.
     */
    String ADS = "api-car/homePageSetting/getHomePageSettingList/";
    // 我的车辆列表
    String MY_CARS = "api-car/yoyoParkingCar/selectCarByUserId/";
    // 删除车辆列表汽车
    String DELETE_CAR = "api-car/yoyoParkingCar/deleteCarById/";
    // 查询用户车位
    String PARKS = "api-car/yoyoParkingspace/selectUserParking/";
    // 停车锁价格
    String LOCK_PRICE = "api-car/systemSetting/getList/";
    // 计费规则
    String ABOUT_US = "api-m/yytcAbout/findBySiteId/";

    /**
     * Site-keyed agreement lookup: this path, ABOUT_US and USER_SECRET all end in findBySiteId/
     * under the api-m service.
     */
    String DEVICE_AGREEMENT = "api-m/yytcDeviceAgreement/findBySiteId/";

    /**
     * Reads from yytcAgreement rather than yytcDeviceAgreement, though it follows the same
     * findBySiteId/ pattern as the line above.
     */
    String USER_SECRET = "api-m/yytcAgreement/findBySiteId/";

    // 获取钱包详情
    String MY_WALLET = "api-m/yytcAwardLog/findByUserIdAndOperationType/";

    // 获取钱包明细
    String MY_WALLET_LIST = "api-m/yytcAwardLog/selectAllByPaging/";


    // 获取车位订单列表
    String ORDER_LIST = "api-car/yytcSubscribe/getUserYytcSubscribe/";

    // 获取停车点订单
    String PARK_POINT_ORDER_LIST = "api-or/yoyoParkingOrder/selectOrderByUser/";

    // 获取订单详情
    String ORDER_DETAIL = "api-car/yytcSubscribe/fandBySubscribeId/";

    // 获取团队拥有的停车点信息
    String STOP_SPACE_INFO = "api-car/yoyoParkingSpots/selectSpotsAll/";

    // 获取用户拥有的停车点信息
    String USER_SPOTS = "api-car/yytcSubscribe/getUserSpots/";

    // 登录注册
    String REGISTER = "api-m/multiuser-anon/insertOrUpdateAppUser/";

    // 更新个人信息
    String UPDATE_USER_INFO = "api-m/multiuser-anon/insertOrUpdateMultiUser/";

    // 获取个人信息
    String USER_INFO = "api-m/multiuser-anon/getUserById/";

    // 上传图片
    String UPLOAD_FILE = "api-f/files/moreUploads/";

    // 添加一辆车子
    String ADD_CAR = "api-car/yoyoParkingCar/save/";

    // 查询个人统计
    String USER_DETAIL = "api-m/multiuser-anon/statistics/";

    // 忘记密码
    String FORGET_PWD = "api-m/multiuser-anon/forgetPassword/";

    // 提现
    String IN_COME = "api-m/yytcUserTx/save/";

    // 查询停车点
    String PARKING_INFO = "api-car/yoyoParkingspace/findParkingSpace/";

    // 获取车位详情
    String PARKING_DETAIL = "api-car/yoyoParkingSpots/findById/";

    /**
     * Unlike the other entries, this one already carries a query string, siteId=1, and has no
     * trailing slash. The value matches Data.siteId but is typed out, so changing Data.siteId
     * leaves this path unchanged.
     */
    String UPDATE_APP = "api-m/appVersion/getNewAppVersion?siteId=1";

    // 查询停车位列表
    String PARKING_GUIDE_LIST = "api-car/yoyoParkingspace/getParkingSpaces/";

    // 获取离我位置最近的地点
    String SEARCH_NEARLY = "v3/place/around";

    /**
     * Same path as USER_MSGS below; both constants resolve to the paged yytcNews listing, so
     * anything that tells the two lists apart has to travel outside this path.
     */
    String MSGS = "api-m/yytcNews/selectAllByPaging/";

    /**
     * Identical string to MSGS; changing one does not change the other.
     */
    String USER_MSGS = "api-m/yytcNews/selectAllByPaging/";

    // 获取用户的活跃记录
    String GET_LIVNESS = "api-car/yytcLivenessLog/getUserLivenessLog/";

    // 订阅停车
    String SUBSCRIBE_STOP = "api-car/yytcSubscribe/save/";

    // 扫码停车订阅
    String SUBSCRIBE_SCAN_STOP = "api-car/yytcSubscribe/saveCode/";

    // 延长订单
    String DELAY_ORDER = "api-or/yoyoParkingOrder/delayedOrder/";

    // 结束订单
    String END_ORDER = "api-or/yoyoParkingOrder/updateState/";

    // 支付
    String PAY = "api-m/yytcAwardLog/save/";

    // 支付停车点
    String PAY_ORDER = "api-or/order/getPreparePay/";

    // 订阅车位支付
    String SUBSCRIBE_PARK_SPACE = "api-car/yytcSubscribe/saveType/";

    // 取消订单
    String CANCEL_ORDER = "api-or/yoyoParkingOrder/cancelOrder/";

    // 检查是不是停车点
    String IS_PARKING_OWNER = "api-car/yoyoParkingspace/findUserParking/";

    // 获取停车点详情统计 收入明细
    String PARKING_REVENUE_DETAIL = "api-or/yoyoParkingOrder/parkingRevenueDetails/";

    // 获取停车点收入详情展示
    String REVENUE_INFO = "api-m/yytcAwardLog/parkingRevenueDetailsInf/";

    // 获取停车点收入
    String PARKING_REVENUE = "api-m/yytcAwardLog/parkingRevenue/";

    // 检查支付状态
    String CHECK_ORDER_PAY_STATUS = "api-or/yoyoParkingOrder/cancelOrderStatus/";

    // 停车点附近评论
    String POINT_COMMENT_LIST = "api-or/yoyoParkingComments/selectAllComments/";

    /**
     * Despite the name, this lists orders awaiting evaluation from the api-or order service,
     * whereas POINT_COMMENT_LIST reads saved comments from yoyoParkingComments.
     */
    String COMMENT_LIST = "api-or/yoyoParkingOrder/selectOrderNeedEvaluate/";

    // 邀请停车
    String INVITE_PARKING = "api-car/yytcInvitation/save/";

    // 查询有效小区
    String VILLAGE_LIST = "api-car/yoyoParkingspace/getVillageNameList/";

    /**
     * Reads the user's liveness from yytcLiveness, a different resource from GET_LIVNESS, which
     * reads the yytcLivenessLog record list.
     */
    String USER_LIVE = "api-car/yytcLiveness/getUserLiveness/";

    // 阅读消息
    String READ_MSG = "api-m/yytcNews/save/";

    // 更新用户的推送
    String BIND_JPUSH = "api-m/multiuser-anon/updateJpush/";

    // 添加车位(停车点)
    String SAVE_PARK_SPACE = "api-car/yoyoParkingspace/save/";

    // 保存车位(停车点)
    String SAVE_PARK_INFO = "api-car/yoyoParkingspace/perfectinformation/";

    // 删除车位车位
    String DELETE_PARK = "api-car/yoyoParkingspace/deleteParking/";

    // 控制车锁
    String CONTROL_LOCK = "api-car/yoyoParkingspace/controlTheParkingSpace/";

    // 降下车锁
    String DOWN_LOCK = "api-car/yoyoParkingspace/controlTheParkingSpace/";

    // 屏蔽停车位
    String SWITCH_BLOCK = "api-car/yoyoParkingspace/controlTheParkingSpace/";

    // 分享车位
    String SHARE_PARK = "api-car/yoyoParkingspace/controlTheParkingSpace/";

    // 邀请列表
    String INVITE_LIST = "api-car/yytcInvitation/usableList/";

    // 申诉积分停车
    String APPEAL_LOCK_ORDER = "api-or/yytcParkingLockOrder/saveOrUpdate/";

    // 评论
    String COMMENT_SAVE = "api-or/yoyoParkingComments/insertComments/";
}
