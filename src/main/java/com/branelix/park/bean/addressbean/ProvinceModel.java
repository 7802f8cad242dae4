/*
 * Two-level model for the address picker: each province holds its cities, and each city holds
 * plain area names.
 */
package com.branelix.park.bean.addressbean;

import java.util.List;

/** 省份 (地址选择用, AddressPickerView 从 assets/province.json 读取: [{name, city:[{name, area:[..]}]}]) */
public class ProvinceModel {
    private String name;
    private List<CityModel> city;
    public String getName() { return name; }
    public List<CityModel> getCity() { return city; }

    /** 城市及其区县 */
    public static class CityModel {
        private String name;
        /**
         * Areas are plain strings and form the last level of the tree.
         */
        private List<String> area;
        public String getName() { return name; }
        public List<String> getArea() { return area; }
    }
}
