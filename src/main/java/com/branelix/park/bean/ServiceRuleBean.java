/*
 * Service rule entry holding an id, a title and the rule text, each a string exposed through a
 * getter and setter.
 */
package com.branelix.park.bean;

/** 服务规则 */
public class ServiceRuleBean {
    private String sid;
    private String title;
    private String contents;
    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContents() { return contents; }
    public void setContents(String contents) { this.contents = contents; }
}
