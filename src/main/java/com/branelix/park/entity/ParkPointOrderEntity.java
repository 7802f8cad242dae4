package com.branelix.park.entity;

/** 车位主的车位订单 */
public class ParkPointOrderEntity extends ParkRevenueDetailEntity {
    private String appointmentTime;
    private String startTime;
    private int type;
    private ParkEntity yoyoParkingspace;
    public String getAppointmentTime() { return appointmentTime; }
    public String getStartTime() { return startTime; }
    public int getType() { return type; }
    public ParkEntity getYoyoParkingspace() { return yoyoParkingspace; }
}
