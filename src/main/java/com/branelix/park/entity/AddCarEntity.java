/*
 * Car registration fields that also travel as a Serializable object. CarEntity extends this class
 * with the car's own id, so the same fields serve both sending and reading.
 */
package com.branelix.park.entity;

import java.io.Serializable;

/** 添加车辆请求体 (Retrofit @Body, 字段名即请求键); CarEntity 为其读取端 */
public class AddCarEntity implements Serializable {
    /**
     * Every field is a string, and no check is made on its format.
     */
    private String carPlateNumber;
    private String ownerName;
    private String ownerPhone;
    private String villageName;
    private String currentAddress;
    private String homeName;
    /**
     * siteId and yoyoUserId have only setters: they are filled in before sending and have no
     * getters.
     */
    private String siteId;
    private String yoyoUserId;
    public String getCarPlateNumber() { return carPlateNumber; }
    public void setCarPlateNumber(String carPlateNumber) { this.carPlateNumber = carPlateNumber; }
    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String ownerName) { this.ownerName = ownerName; }
    public String getOwnerPhone() { return ownerPhone; }
    public void setOwnerPhone(String ownerPhone) { this.ownerPhone = ownerPhone; }
    public String getVillageName() { return villageName; }
    public void setVillageName(String villageName) { this.villageName = villageName; }
    public String getCurrentAddress() { return currentAddress; }
    public void setCurrentAddress(String currentAddress) { this.currentAddress = currentAddress; }
    public String getHomeName() { return homeName; }
    public void setHomeName(String homeName) { this.homeName = homeName; }
    public void setSiteId(String siteId) { this.siteId = siteId; }
    public void setYoyoUserId(String yoyoUserId) { this.yoyoUserId = yoyoUserId; }
}
