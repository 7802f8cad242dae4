package com.branelix.park.entity;

/** 订单支付状态: status 0 = 无需支付 */
public class OrderPayStatusEntity {
    private int status;
    private double payAmount;
    private String payNo;
    public int getStatus() { return status; }
    public double getPayAmount() { return payAmount; }
    public String getPayNo() { return payNo; }
}
