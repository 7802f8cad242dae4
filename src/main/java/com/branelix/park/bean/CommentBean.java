/*
 * Comment entry holding the author's avatar and name, the text and the time, all as strings.
 */
package com.branelix.park.bean;

/** 活动/文章评论 */
public class CommentBean {
    private String avatar;
    private String realname;
    private String contents;
    /**
     * Kept as a string, so it must be parsed before sorting or comparing.
     */
    private String inputtime;
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getRealname() { return realname; }
    public void setRealname(String realname) { this.realname = realname; }
    public String getContents() { return contents; }
    public void setContents(String contents) { this.contents = contents; }
    public String getInputtime() { return inputtime; }
    public void setInputtime(String inputtime) { this.inputtime = inputtime; }
}
