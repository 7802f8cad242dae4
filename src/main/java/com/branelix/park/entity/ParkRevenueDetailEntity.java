package com.branelix.park.entity;

import java.io.Serializable;

/** 停车订单 (车位收益明细行, 亦为 OrderEntity 的 yoyoParkingOrder) */
public class ParkRevenueDetailEntity implements Serializable {
    private String parkingOrderId;
    private String parkingspaceId;
    private String subscribeId;
    private String plateNumber;
    private String spaceLot;
    private String payNo;
    private String payAmount;
    private String endTime;
    private int state;
    public String getParkingOrderId() { return parkingOrderId; }
    public String getParkingspaceId() { return parkingspaceId; }
    public String getSubscribeId() { return subscribeId; }
    public String getPlateNumber() { return plateNumber; }
    public String getSpaceLot() { return spaceLot; }
    public String getPayNo() { return payNo; }
    public String getPayAmount() { return payAmount; }
    public String getEndTime() { return endTime; }
    public int getState() { return state; }
}
