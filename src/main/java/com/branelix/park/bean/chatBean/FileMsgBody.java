/*
 * File message body with a local path, a display name and a size; the path has a setter but no
 * getter.
 */
package com.branelix.park.bean.chatBean;

/** 文件消息体 */
public class FileMsgBody extends MsgBody {
    private String localPath;
    private String displayName;
    /**
     * A long, so sizes above the int range still fit.
     */
    private long size;
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
}
