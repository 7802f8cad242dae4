package com.branelix.park.entity;

import java.io.Serializable;

/** 车位 (CarApi.getParks 列表项; 亦为各订单中的 yoyoParkingspace); VillageEntity 为同名字段的查询实体 */
public class ParkEntity implements Serializable {
    private int parkingSpaceId;
    private String villageId;
    private String userId;
    private String siteId;
    private String realName;
    private String tel;
    private String villageName;
    private String currentAddress;
    private String homeName;
    private String parkingLot;
    private String parkingSpaces;
    private int isSharedParking;
    private int isSharedParkingType;
    private int isIntelligentLock;
    private int controlParkingLock;
    private int device;
    private String pin;
    private String yoyoStartDate;
    private String yoyoEndDate;
    private int state;
    private YoyoParkingDevice yoyoParkingDevice;
    public int getParkingSpaceId() { return parkingSpaceId; }
    public String getVillageId() { return villageId; }
    public String getUserId() { return userId; }
    public String getSiteId() { return siteId; }
    public String getRealName() { return realName; }
    public String getTel() { return tel; }
    public String getVillageName() { return villageName; }
    public String getCurrentAddress() { return currentAddress; }
    public String getHomeName() { return homeName; }
    public String getParkingLot() { return parkingLot; }
    public String getParkingSpaces() { return parkingSpaces; }
    public int getIsSharedParking() { return isSharedParking; }
    public int getIsSharedParkingType() { return isSharedParkingType; }
    public int getIsIntelligentLock() { return isIntelligentLock; }
    public int getControlParkingLock() { return controlParkingLock; }
    public int getDevice() { return device; }
    public String getPin() { return pin; }
    public String getYoyoStartDate() { return yoyoStartDate; }
    public String getYoyoEndDate() { return yoyoEndDate; }
    public int getState() { return state; }
    public YoyoParkingDevice getYoyoParkingDevice() { return yoyoParkingDevice; }

    public static class YoyoParkingDevice implements Serializable {
        private String pinNum;
        public String getPinNum() { return pinNum; }
    }
}
