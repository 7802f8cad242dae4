/*
 * Voice message body holding the local file path of the recording and its duration as a long.
 */
package com.branelix.park.bean.chatBean;

/** 语音消息体 */
public class AudioMsgBody extends MsgBody {
    private String localPath;
    private long duration;
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
