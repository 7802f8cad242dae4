/*
 * Adds the booking window and order amount to the car list fields, so one object carries both the
 * car summary and its reservation.
 */
package com.branelix.park.bean;

/** 房车预约概要, starttime/endtime 为时间戳串 */
public class CarReserveBean extends CarsListBean {
    /**
     * Timestamps are kept as strings, so they must be parsed before comparing or formatting.
     */
    private String starttime;
    private String endtime;
    private String orderamout;
    public String getStarttime() { return starttime; }
    public void setStarttime(String starttime) { this.starttime = starttime; }
    public String getEndtime() { return endtime; }
    public void setEndtime(String endtime) { this.endtime = endtime; }
    public String getOrderamout() { return orderamout; }
    public void setOrderamout(String orderamout) { this.orderamout = orderamout; }
}
