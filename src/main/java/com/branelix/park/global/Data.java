package com.branelix.park.global;

/**
 * Describe:Data
 */

public interface Data {
    String siteId = "1";

    int STOP_CAR_TYPE_ROAD = 0;// 道路停车
    int STOP_CAR_TYPE_PUBLIC_SPACE = 1;// 公共空间停车点
    int STOP_CAR_TYPE_IN_HOME = 2;// 小区停车点
    int STOP_CAR_TYPE_OUT_HOME = 3;// 外场停车点


    /**
     * Separate scheme from STOP_CAR_TYPE_*: road is 2 here, 0 there.
     */
    int ROAD_STOP_CAR = 2;// 路边停车
    int VILLAGE_STOP_CAR = 1;// 小区停车
    int SCAN_STOP_CAR = 3;// 扫码停车
    /**
     * Same value as SCAN_STOP_CAR, so comparisons cannot separate them.
     */
    int SPACE_STOP_CAR = 3;// 停车点

    int ALI_PAY = 1;
    int WECHAT_PAY = 2;

    int COUNT_TIME = 60;

    // 进行中
    int ING = 1;
    // 已结束
    int END = 0;

    int SUBSCRIBE_PARK = 2;

    int ORDER_PARK = 2;
    int SUBSCRIBE = 2;

    // 查看锁状态
    int APPEAR_LOCK = 1;

    // 收入
    int INCOME = 3;
}
