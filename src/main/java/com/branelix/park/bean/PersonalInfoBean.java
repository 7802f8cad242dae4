/*
 * Profile of the current user, with account, display, personal and status fields, each a string
 * with a getter and setter.
 */
package com.branelix.park.bean;

/** 当前用户资料 (certified/isdriver 为 "0"/"1"/"3" 状态串) */
public class PersonalInfoBean {
    private String id;
    private String username;
    private String nickname;
    /**
     * Stored as a URL string, not as an image.
     */
    private String headImgUrl;
    private String sex;
    private String birthday;
    /**
     * Status codes are strings, so compare them with equals against string literals such as "1",
     * not with numbers.
     */
    private String certified;
    private String isdriver;
    /**
     * Income is a string and must be parsed before any arithmetic.
     */
    private String income;
    /**
     * uuid is a separate field from id; setting one does not change the other.
     */
    private String uuid;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadImgUrl() { return headImgUrl; }
    public void setHeadImgUrl(String headImgUrl) { this.headImgUrl = headImgUrl; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getCertified() { return certified; }
    public void setCertified(String certified) { this.certified = certified; }
    public String getIsdriver() { return isdriver; }
    public void setIsdriver(String isdriver) { this.isdriver = isdriver; }
    public String getIncome() { return income; }
    public void setIncome(String income) { this.income = income; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
}
