/*
 * Order that can be rated: order id, time range, paid amount and the parking space. It is
 * Serializable, so it can go into an Intent extra.
 */
package com.branelix.park.entity;

import java.io.Serializable;

/** 可评价的订单 */
public class CommentEntity implements Serializable {
    private String parkingOrderId;
    private String startTime;
    private String endTime;
    private String payAmount;
    /**
     * Java serialization of this object fails at run time unless ParkEntity is Serializable too.
     */
    private ParkEntity yoyoParkingspace;
    public String getParkingOrderId() { return parkingOrderId; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public String getPayAmount() { return payAmount; }
    public ParkEntity getYoyoParkingspace() { return yoyoParkingspace; }
}
