/*
 * System message with a title, content and update time. Title and content can be set; the update
 * time can only be read.
 */
package com.branelix.park.entity;

/** 系统消息 */
public class MsgEntity {
    private String title;
    private String content;
    private String updateTime;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUpdateTime() { return updateTime; }
}
