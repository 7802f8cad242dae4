/*
 * Read-only activity entry holding an int score, a title and an update time string.
 */
package com.branelix.park.entity;

/** 活跃度记录/合计 */
public class LivenessEntity {
    private int liveness;
    private String title;
    private String updateTime;
    public int getLiveness() { return liveness; }
    public String getTitle() { return title; }
    public String getUpdateTime() { return updateTime; }
}
