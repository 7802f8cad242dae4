/*
 * One chat message: sender and target ids, send time, type, send status and a body whose subclass
 * holds text, image, audio, video or file data. It also has two flat string fields that sit apart
 * from the body.
 */
package com.branelix.park.bean.chatBean;

/** 一条聊天消息; 历史记录来自服务器的只有 chatContent 和 userId */
public class Message {
    private String uuid;
    private String senderId;
    private String targetId;
    private long sentTime;
    private MsgType msgType;
    private MsgSendStatus sentStatus;
    /**
     * Nothing here ties the body's class to msgType, so readers check msgType before casting the
     * body to a subclass.
     */
    private MsgBody body;
    /**
     * chatContent and userId are separate from body and senderId. Setting one pair leaves the
     * other pair unchanged.
     */
    private String chatContent;
    private String userId;
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getSenderId() { return senderId; }
    public void setSenderId(String senderId) { this.senderId = senderId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public MsgType getMsgType() { return msgType; }
    public void setMsgType(MsgType msgType) { this.msgType = msgType; }
    public MsgSendStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(MsgSendStatus sentStatus) { this.sentStatus = sentStatus; }
    public MsgBody getBody() { return body; }
    public void setBody(MsgBody body) { this.body = body; }
    public String getChatContent() { return chatContent; }
    public void setChatContent(String chatContent) { this.chatContent = chatContent; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
