/*
 * Holds a village record as a plain mutable bean of 27 fields, where each getter returns its field
 * unchanged and each setter overwrites it with no checks or derived values. Only pageNum,
 * pageSize, userId and siteId are int and villageName is a String; the other 22 fields are Object,
 * so their real types are fixed only by whatever code fills them. Callers may set and read fields
 * in any order.
 */
package com.branelix.park.entity;

/**
 * Has no explicit constructor, so a new instance has every Object field null and every int field
 * 0.
 */
public class VillageEntity {

    /**
     * Object fields take any runtime type and start null; a reader must check for null and test
     * the type before casting, or a ClassCastException follows.
     */
    private Object startDate;
    private Object endDate;
    private Object orderByDesc;
    private Object orderBy;
    /**
     * Paging ints are stored without bounds checks, so zero or negative values pass through
     * unchanged.
     */
    private int pageNum;
    private int pageSize;
    private Object parkingSpaceId;
    /**
     * userId and siteId default to 0, so an unset id reads the same as an id of 0.
     */
    private int userId;
    private Object realName;
    private Object tel;
    private Object villageId;
    /**
     * The only String field; stored as given, so it may be null or any text.
     */
    private String villageName;
    private Object currentAddress;
    private Object homeId;
    private Object homeName;
    private Object parkingLot;
    private Object parkingSpaces;
    /**
     * isApplyThrough through controlParkingLock are Object, so each can hold null, a number, a
     * boolean or text; this class defines no allowed values for them.
     */
    private Object isApplyThrough;
    private Object isSharedParking;
    private Object isIntelligentLock;
    private Object controlParkingLock;
    private Object pin;
    /**
     * No relation to startDate and endDate is enforced, nor any order between these two dates.
     */
    private Object yoyoStartDate;
    private Object yoyoEndDate;
    /**
     * Object here, whereas both parking entities hold isDelete as int, so copying across needs a
     * null check and a conversion.
     */
    private Object isDelete;
    private Object state;
    private int siteId;

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public Object getOrderByDesc() {
        return orderByDesc;
    }

    public void setOrderByDesc(Object orderByDesc) {
        this.orderByDesc = orderByDesc;
    }

    public Object getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(Object orderBy) {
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

    public Object getParkingSpaceId() {
        return parkingSpaceId;
    }

    public void setParkingSpaceId(Object parkingSpaceId) {
        this.parkingSpaceId = parkingSpaceId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Object getRealName() {
        return realName;
    }

    public void setRealName(Object realName) {
        this.realName = realName;
    }

    public Object getTel() {
        return tel;
    }

    public void setTel(Object tel) {
        this.tel = tel;
    }

    public Object getVillageId() {
        return villageId;
    }

    /**
     * Setters keep the argument reference itself, so a mutable object passed in stays shared with
     * the caller.
     */
    public void setVillageId(Object villageId) {
        this.villageId = villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public Object getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(Object currentAddress) {
        this.currentAddress = currentAddress;
    }

    public Object getHomeId() {
        return homeId;
    }

    public void setHomeId(Object homeId) {
        this.homeId = homeId;
    }

    public Object getHomeName() {
        return homeName;
    }

    public void setHomeName(Object homeName) {
        this.homeName = homeName;
    }

    public Object getParkingLot() {
        return parkingLot;
    }

    public void setParkingLot(Object parkingLot) {
        this.parkingLot = parkingLot;
    }

    public Object getParkingSpaces() {
        return parkingSpaces;
    }

    public void setParkingSpaces(Object parkingSpaces) {
        this.parkingSpaces = parkingSpaces;
    }

    public Object getIsApplyThrough() {
        return isApplyThrough;
    }

    public void setIsApplyThrough(Object isApplyThrough) {
        this.isApplyThrough = isApplyThrough;
    }

    public Object getIsSharedParking() {
        return isSharedParking;
    }

    public void setIsSharedParking(Object isSharedParking) {
        this.isSharedParking = isSharedParking;
    }

    public Object getIsIntelligentLock() {
        return isIntelligentLock;
    }

    public void setIsIntelligentLock(Object isIntelligentLock) {
        this.isIntelligentLock = isIntelligentLock;
    }

    public Object getControlParkingLock() {
        return controlParkingLock;
    }

    public void setControlParkingLock(Object controlParkingLock) {
        this.controlParkingLock = controlParkingLock;
    }

    public Object getPin() {
        return pin;
    }

    public void setPin(Object pin) {
        this.pin = pin;
    }

    public Object getYoyoStartDate() {
        return yoyoStartDate;
    }

    public void setYoyoStartDate(Object yoyoStartDate) {
        this.yoyoStartDate = yoyoStartDate;
    }

    public Object getYoyoEndDate() {
        return yoyoEndDate;
    }

    public void setYoyoEndDate(Object yoyoEndDate) {
        this.yoyoEndDate = yoyoEndDate;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }
}
