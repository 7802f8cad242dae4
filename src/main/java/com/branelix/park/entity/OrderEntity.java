/*
 * Read-only booking row holding the space name, an int type, start and end time strings and a
 * nested parking order record.
 */
package com.branelix.park.entity;

/** 我的预约/订单列表项, yoyoParkingOrder 为其停车订单 */
public class OrderEntity {
    private String spotsName;
    private int spotsType;
    private String startTime;
    private String endTime;
    /**
     * The nested order is a separate object and must be checked for null before its fields are
     * read.
     */
    private ParkRevenueDetailEntity yoyoParkingOrder;
    public String getSpotsName() { return spotsName; }
    public int getSpotsType() { return spotsType; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public ParkRevenueDetailEntity getYoyoParkingOrder() { return yoyoParkingOrder; }
}
