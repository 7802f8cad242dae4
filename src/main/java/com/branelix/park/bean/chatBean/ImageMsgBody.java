/*
 * Image message body that carries only a thumbnail URL on top of MsgBody.
 */
package com.branelix.park.bean.chatBean;

/** 图片消息体 */
public class ImageMsgBody extends MsgBody {
    private String thumbUrl;
    public String getThumbUrl() { return thumbUrl; }
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
}
