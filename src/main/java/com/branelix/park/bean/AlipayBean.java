/*
 * Holds the values for an Alipay deposit order: app id, a key, price, item name, order number and
 * a callback URL, each a string read and written through accessors.
 */
package com.branelix.park.bean;

/** 押金支付宝下单参数 */
public class AlipayBean {
    private String appid;
    private String privateKey;
    /**
     * The price is a string, so callers parse it before doing any arithmetic.
     */
    private String price;
    private String buyName;
    private String orderNo;
    private String callapiurl;
    public String getAppid() { return appid; }
    public void setAppid(String appid) { this.appid = appid; }
    public String getPrivateKey() { return privateKey; }
    public void setPrivateKey(String privateKey) { this.privateKey = privateKey; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getBuyName() { return buyName; }
    public void setBuyName(String buyName) { this.buyName = buyName; }
    public String getOrderNo() { return orderNo; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public String getCallapiurl() { return callapiurl; }
    public void setCallapiurl(String callapiurl) { this.callapiurl = callapiurl; }
}
