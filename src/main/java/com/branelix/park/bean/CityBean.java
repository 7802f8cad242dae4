/*
 * City entry with an id and a name, plus a selected flag that only marks UI state.
 */
package com.branelix.park.bean;

/** 城市 (selected 为本地选中标志) */
public class CityBean {
    private String linkageid;
    private String name;
    /**
     * Defaults to false. Setting it on one city does not clear it on the others.
     */
    private boolean selected;
    public String getLinkageid() { return linkageid; }
    public void setLinkageid(String linkageid) { this.linkageid = linkageid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
