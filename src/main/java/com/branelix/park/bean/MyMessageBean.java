/*
 * System message that adds its own inputtime next to the updateTime it inherits from MsgEntity.
 */
package com.branelix.park.bean;

import com.branelix.park.entity.MsgEntity;

/** 系统消息详情 */
public class MyMessageBean extends MsgEntity {
    private String inputtime;
    public String getInputtime() { return inputtime; }
    public void setInputtime(String inputtime) { this.inputtime = inputtime; }
}
