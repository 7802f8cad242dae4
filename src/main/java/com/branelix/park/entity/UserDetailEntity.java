package com.branelix.park.entity;

/** "我的" 页用户汇总 */
public class UserDetailEntity {
    private String nickName;
    private String money;
    private String liveness;
    private String carNumber;
    private String spaceNumber;
    public String getNickName() { return nickName; }
    public String getMoney() { return money; }
    public String getLiveness() { return liveness; }
    public String getCarNumber() { return carNumber; }
    public String getSpaceNumber() { return spaceNumber; }
}
