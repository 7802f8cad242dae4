/*
 * Car summary used in lists and as the base of the reservation, detail and collection beans. It is
 * Serializable, so it can be put into an Intent or Bundle as a Serializable extra. Subclasses
 * inherit this, so any field they add must also be serializable.
 */
package com.branelix.park.bean;

import java.io.Serializable;

/** 房车列表项 */
public class CarsListBean implements Serializable {
    private String carid;
    private String title;
    private String thumb;
    /**
     * Price, bed count and passenger count are strings; parse them at the point of use.
     */
    private String price;
    private String bednum;
    private String people;
    public String getCarid() { return carid; }
    public void setCarid(String carid) { this.carid = carid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getThumb() { return thumb; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getBednum() { return bednum; }
    public void setBednum(String bednum) { this.bednum = bednum; }
    public String getPeople() { return people; }
    public void setPeople(String people) { this.people = people; }
}
