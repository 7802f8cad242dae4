/*
 * Text message body holding only the message string.
 */
package com.branelix.park.bean.chatBean;

/** 文本消息体 */
public class TextMsgBody extends MsgBody {
    private String message;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
