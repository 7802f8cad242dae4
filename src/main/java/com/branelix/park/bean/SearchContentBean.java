/*
 * Holds a single search term, its name, with a getter and setter.
 */
package com.branelix.park.bean;

/** 热门/最近搜索词 */
public class SearchContentBean {
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
