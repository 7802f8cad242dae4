/*
 * Payload of one history record: a type code, the text or media URL, the voice length and a
 * description.
 */
package com.branelix.park.bean.chatBean;

/** 聊天记录内容: messageType 1 文本, 2 图片, 3 视频, 4 语音; url 为文本或媒体地址 */
public class MessageBean {
    /**
     * Plain int with no enum. Example: a voice note has messageType 4, a url pointing at the audio
     * and voiceTime holding its length.
     */
    private int messageType;
    private String url;
    private long voiceTime;
    private String messageDesc;
    public int getMessageType() { return messageType; }
    public void setMessageType(int messageType) { this.messageType = messageType; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public long getVoiceTime() { return voiceTime; }
    public void setVoiceTime(long voiceTime) { this.voiceTime = voiceTime; }
    public String getMessageDesc() { return messageDesc; }
    public void setMessageDesc(String messageDesc) { this.messageDesc = messageDesc; }
}
