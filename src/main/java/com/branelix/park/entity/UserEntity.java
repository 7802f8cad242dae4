package com.branelix.park.entity;

/** 用户资料, sex 1 = 女 */
public class UserEntity {
    private String id;
    private String siteId;
    private String nickName;
    private String headImgUrl;
    private String phone;
    private int sex;
    private String birthday;
    public String getId() { return id; }
    public String getSiteId() { return siteId; }
    public String getNickName() { return nickName; }
    public String getHeadImgUrl() { return headImgUrl; }
    public void setHeadImgUrl(String headImgUrl) { this.headImgUrl = headImgUrl; }
    public String getPhone() { return phone; }
    public int getSex() { return sex; }
    public String getBirthday() { return birthday; }
}
