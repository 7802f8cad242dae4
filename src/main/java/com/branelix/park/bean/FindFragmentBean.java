/*
 * Activity item that reuses every article field from ContentBean and adds its own id and start and
 * end times.
 */
package com.branelix.park.bean;

/** 发现/活动列表项 */
public class FindFragmentBean extends ContentBean {
    private String aid;
    /**
     * Start and end times are strings.
     */
    private String starttime;
    private String endtime;
    public String getAid() { return aid; }
    public void setAid(String aid) { this.aid = aid; }
    public String getStarttime() { return starttime; }
    public void setStarttime(String starttime) { this.starttime = starttime; }
    public String getEndtime() { return endtime; }
    public void setEndtime(String endtime) { this.endtime = endtime; }
}
