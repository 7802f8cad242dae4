package com.branelix.park.entity;

/** 红包兑换记录 */
public class RedenvelopesDetailEntity {
    private String title;
    private String coupon;
    private String liveness;
    private String createTime;
    public String getTitle() { return title; }
    public String getCoupon() { return coupon; }
    public String getLiveness() { return liveness; }
    public String getCreateTime() { return createTime; }
}
