/*
 * Holds one parking comment record together with query fields such as pageNum, pageSize, orderBy,
 * orderByDesc, startDate and endDate. All of them are private fields with plain getters and
 * setters. The int fields default to 0 and the String fields to null until set, so a 0 id or star
 * cannot be told apart from a value that was never supplied. No accessor converts, checks or
 * limits its value.
 */
package com.branelix.park.entity;

public class CommentItemEntity {

    private String endDate;
    private String orderBy;
    private String orderByDesc;
    /**
     * pageNum and pageSize are plain ints with no range check, so zero or negative values are
     * stored as given.
     */
    private int pageNum;
    private int pageSize;
    private int parkingCommentsId;
    private int parkingSort;
    private int parkingSpotsId;
    /**
     * parkingStar is an int kept exactly as set, and nothing here bounds it.
     */
    private int parkingStar;
    private String parkingText;
    /**
     * parkingTime is stored as text, like startDate and endDate, so ordering or date arithmetic
     * needs parsing by the caller.
     */
    private String parkingTime;
    private int parkingUserId;
    private String parkingUserImg;
    private String parkingUserName;
    private int siteId;
    private String startDate;
    /**
     * sum is a String while the id and paging fields are ints, so reading it as a number needs
     * parsing and handling of null.
     */
    private String sum;
    /**
     * parkingOrderId is declared last but behaves like the other int ids: it is 0 until
     * setParkingOrderId is called.
     */
    private int parkingOrderId;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOrderByDesc() {
        return orderByDesc;
    }

    public void setOrderByDesc(String orderByDesc) {
        this.orderByDesc = orderByDesc;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getParkingCommentsId() {
        return parkingCommentsId;
    }

    public void setParkingCommentsId(int parkingCommentsId) {
        this.parkingCommentsId = parkingCommentsId;
    }

    public int getParkingSpotsId() {
        return parkingSpotsId;
    }

    public void setParkingSpotsId(int parkingSpotsId) {
        this.parkingSpotsId = parkingSpotsId;
    }

    public String getParkingText() {
        return parkingText;
    }

    public void setParkingText(String parkingText) {
        this.parkingText = parkingText;
    }

    public int getParkingUserId() {
        return parkingUserId;
    }

    public void setParkingUserId(int parkingUserId) {
        this.parkingUserId = parkingUserId;
    }

    public String getParkingUserName() {
        return parkingUserName;
    }

    public void setParkingUserName(String parkingUserName) {
        this.parkingUserName = parkingUserName;
    }

    public String getParkingUserImg() {
        return parkingUserImg;
    }

    public void setParkingUserImg(String parkingUserImg) {
        this.parkingUserImg = parkingUserImg;
    }

    public String getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(String parkingTime) {
        this.parkingTime = parkingTime;
    }

    public int getParkingStar() {
        return parkingStar;
    }

    public void setParkingStar(int parkingStar) {
        this.parkingStar = parkingStar;
    }

    public int getParkingSort() {
        return parkingSort;
    }

    public void setParkingSort(int parkingSort) {
        this.parkingSort = parkingSort;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getParkingOrderId() {
        return parkingOrderId;
    }

    public void setParkingOrderId(int parkingOrderId) {
        this.parkingOrderId = parkingOrderId;
    }
}
