/*
 * Read-only order detail: a phone number, a spots type code, the parking space and the booking
 * with its nested order.
 */
package com.branelix.park.entity;

/** 车主订单详情: 车位 + 预约 (yytcSubscribeVo) */
public class OrderDetailEntity {
    private String phone;
    /**
     * An int code, unlike the string status codes elsewhere, so it is compared with numbers.
     */
    private int yoyoParkingSpotsType;
    private ParkEntity yoyoParkingspace;
    private OrderEntity yytcSubscribeVo;
    public String getPhone() { return phone; }
    public int getYoyoParkingSpotsType() { return yoyoParkingSpotsType; }
    public ParkEntity getYoyoParkingspace() { return yoyoParkingspace; }
    public OrderEntity getYytcSubscribeVo() { return yytcSubscribeVo; }
}
