/*
 * Read-only ad item holding an image URL, a title, a type code and a link string whose prefix
 * picks the target.
 */
package com.branelix.park.entity;

/** 首页广告: type "1" 左侧/上方, harf 跳转串 (http:/details:/list:/aboutus:) */
public class AdEntity {
    private String harf;
    private String imgUrl;
    private String title;
    private String type;
    public String getHarf() { return harf; }
    public String getImgUrl() { return imgUrl; }
    public String getTitle() { return title; }
    public String getType() { return type; }
}
