/*
 * Typed response whose data is a list of rent or sale entries for parking spaces. Each entry holds
 * ids, a price, a phone number, a state and the nested space.
 */
package com.branelix.park.bean;

import com.branelix.park.entity.ParkEntity;
import com.branelix.park.entity.ResponseBody;
import java.util.List;

/** 车位租售列表 {ret, msg, data:[...]} */
public class ParkpointDetailsRentsellListBean extends ResponseBody<List<ParkpointDetailsRentsellListBean.DataBean>> {

    /**
     * Fields have only getters, so values come from deserialization. The class is static, so it
     * can be created without an outer instance.
     */
    public static class DataBean {
        private int id;
        private int spotsId;
        /**
         * Here the price is an int, while most prices in these beans are strings.
         */
        private int price;
        private String phone;
        private String state;
        private ParkEntity yoyoParkingspace;
        public int getId() { return id; }
        public int getSpotsId() { return spotsId; }
        public int getPrice() { return price; }
        public String getPhone() { return phone; }
        public String getState() { return state; }
        public ParkEntity getYoyoParkingspace() { return yoyoParkingspace; }
    }
}
