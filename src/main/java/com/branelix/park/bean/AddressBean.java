/*
 * Plain holder of a place name and its address, read and written through getters and setters.
 */
package com.branelix.park.bean;

/** 地点 (名称 + 地址) */
public class AddressBean {
    private String name;
    private String address;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
