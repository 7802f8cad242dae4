/*
 * Holds one parsed response: a message, an integer status code and a list of DataBean records,
 * each describing a parking space with its lot, home name, address, ids and owner's real name. The
 * class has only field storage and plain accessors, with no validation or derived values.
 */
package com.branelix.park.bean;

import java.util.List;

public class ParkpointDetailsRentsellUserParkinglotBean {

    private String msg;
    private int ret;
    /**
     * Null until setData runs; getData returns this same list reference, so callers that change it
     * change the bean's contents.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so records can be created without an outer bean instance.
     */
    public static class DataBean {

        private String parkingLot;
        private String homeName;
        private String currentAddress;

        /**
         * Unset int ids read as 0, and unset strings read as null.
         */
        private int parkingSpaceId;
        private int villageId;
        private String realName;

        public int getParkingSpaceId() {
            return parkingSpaceId;
        }

        public void setParkingSpaceId(int parkingSpaceId) {
            this.parkingSpaceId = parkingSpaceId;
        }

        public int getVillageId() {
            return villageId;
        }

        public void setVillageId(int villageId) {
            this.villageId = villageId;
        }

        public String getParkingLot() {
            return parkingLot;
        }

        public void setParkingLot(String parkingLot) {
            this.parkingLot = parkingLot;
        }

        public String getHomeName() {
            return homeName;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public String getCurrentAddress() {
            return currentAddress;
        }

        public void setCurrentAddress(String currentAddress) {
            this.currentAddress = currentAddress;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
