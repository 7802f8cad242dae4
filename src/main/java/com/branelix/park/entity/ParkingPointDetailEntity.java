/*
 * Holds one parking point's detail as a Serializable pair of plain beans: an outer record of
 * capacity counts with two stage values and two charges, and a nested YoyoParkingSpotsBean with
 * the point's own attributes, coordinates and query-style fields. Every member is a private field
 * behind a getter and setter that stores or returns the value unchanged, with no validation,
 * conversion or derived value. Callers fill the outer object, attach the nested bean through
 * setYoyoParkingSpots, and read both back in any order. Nothing ties the outer counts to the
 * nested bean's fields of the same name.
 */
package com.branelix.park.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class's shape, so adding,
 * removing or retyping a field changes it and instances serialized before the change no longer
 * read back.
 */
public class ParkingPointDetailEntity implements Serializable {

    /**
     * Starts null until set; serializing the outer object writes this bean too, which is why the
     * nested class also implements Serializable.
     */
    private YoyoParkingSpotsBean yoyoParkingSpots;
    /**
     * Charges are doubles that default to 0.0, so an unset charge cannot be told apart from a
     * charge of zero; no rounding is applied on set or get, and no total is computed here.
     */
    private double elseStageCharge;
    /**
     * These int counts default to 0 and accept any value, including negatives or a free count
     * above the total, since no setter checks them.
     */
    private int totalParkingSpace;
    private double firstStageCharge;
    private int freeParkingSpace;
    /**
     * esleStage and firstStage are int here but String in ParkingPointEntity, so copying between
     * the two classes needs an explicit conversion.
     */
    private int esleStage;
    private int firstStage;

    public YoyoParkingSpotsBean getYoyoParkingSpots() {
        return yoyoParkingSpots;
    }

    /**
     * Stores the reference as given, so later changes made through the caller's reference show up
     * here as well; passing null clears it.
     */
    public void setYoyoParkingSpots(YoyoParkingSpotsBean yoyoParkingSpots) {
        this.yoyoParkingSpots = yoyoParkingSpots;
    }

    public double getElseStageCharge() {
        return elseStageCharge;
    }

    public void setElseStageCharge(double elseStageCharge) {
        this.elseStageCharge = elseStageCharge;
    }

    public int getTotalParkingSpace() {
        return totalParkingSpace;
    }

    public void setTotalParkingSpace(int totalParkingSpace) {
        this.totalParkingSpace = totalParkingSpace;
    }

    public double getFirstStageCharge() {
        return firstStageCharge;
    }

    public void setFirstStageCharge(double firstStageCharge) {
        this.firstStageCharge = firstStageCharge;
    }

    public int getFreeParkingSpace() {
        return freeParkingSpace;
    }

    public void setFreeParkingSpace(int freeParkingSpace) {
        this.freeParkingSpace = freeParkingSpace;
    }

    public int getEsleStage() {
        return esleStage;
    }

    public void setEsleStage(int esleStage) {
        this.esleStage = esleStage;
    }

    public int getFirstStage() {
        return firstStage;
    }

    public void setFirstStage(int firstStage) {
        this.firstStage = firstStage;
    }

    /**
     * Static nested, so it needs no outer instance and can be built and serialized alone; it has
     * the same field names as ParkingPointEntity minus that class's two stage fields, with
     * isSubscribe and distance typed Object here and int there.
     */
    public static class YoyoParkingSpotsBean implements Serializable {

        /**
         * Object-typed fields default to null and take any runtime type; under Java serialization
         * each value stored in them must itself be Serializable, or writing the object throws
         * NotSerializableException.
         */
        private Object sql;
        private String parkingSpotsHome;
        private int parkingSpotsId;
        private Object distance;
        /**
         * Coordinates are plain doubles with no range check and default to 0.0, so an unset pair
         * reads the same as a real point at 0,0.
         */
        private double currentLongitude;
        private double currentLatitude;
        private Object isSubscribe;
        private int sales;
        /**
         * price is kept as text while platformPrice is a double; nothing here parses or compares
         * them, so arithmetic on price needs a parse by the caller.
         */
        private String price;
        private String comments;
        private int siteId;
        /**
         * These int fields accept any value; the class defines no allowed set, and each starts at
         * 0 until set.
         */
        private int isDelete;
        private int isWatch;
        private int isMonitoring;
        private int isInviteParking;
        private String parkingSpotsFigure;
        /**
         * Both time fields are free-form Strings: no format is enforced and nothing checks that
         * the start comes before the end.
         */
        private String parkingEndtime;
        private String parkingStrtime;
        private int parkingTime;
        private double parkingSpotsLatitude;
        private double parkingSpotsLongitude;
        private String parkingSpotsName;
        private String parkingSpotsCommunity;
        private Object startDate;
        private Object endDate;
        private Object orderByDesc;
        private Object orderBy;
        /**
         * Paging values start at 0 and are stored without bounds checks, so a zero or negative
         * page size passes through unchanged.
         */
        private int pageNum;
        private int pageSize;
        private Object phone;
        /**
         * Object here but int on the outer entity; the two pairs are separate storage, so setting
         * one never updates the other.
         */
        private Object totalParkingSpace;
        private Object freeParkingSpace;
        private double platformPrice;
        private int type;

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public Object getOrderByDesc() {
            return orderByDesc;
        }

        public void setOrderByDesc(Object orderByDesc) {
            this.orderByDesc = orderByDesc;
        }

        public Object getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(Object orderBy) {
            this.orderBy = orderBy;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getParkingSpotsId() {
            return parkingSpotsId;
        }

        public void setParkingSpotsId(int parkingSpotsId) {
            this.parkingSpotsId = parkingSpotsId;
        }

        public String getParkingSpotsCommunity() {
            return parkingSpotsCommunity;
        }

        public void setParkingSpotsCommunity(String parkingSpotsCommunity) {
            this.parkingSpotsCommunity = parkingSpotsCommunity;
        }

        public String getParkingSpotsName() {
            return parkingSpotsName;
        }

        public void setParkingSpotsName(String parkingSpotsName) {
            this.parkingSpotsName = parkingSpotsName;
        }

        public double getParkingSpotsLongitude() {
            return parkingSpotsLongitude;
        }

        public void setParkingSpotsLongitude(double parkingSpotsLongitude) {
            this.parkingSpotsLongitude = parkingSpotsLongitude;
        }

        public double getParkingSpotsLatitude() {
            return parkingSpotsLatitude;
        }

        public void setParkingSpotsLatitude(double parkingSpotsLatitude) {
            this.parkingSpotsLatitude = parkingSpotsLatitude;
        }

        public int getParkingTime() {
            return parkingTime;
        }

        public void setParkingTime(int parkingTime) {
            this.parkingTime = parkingTime;
        }

        public String getParkingStrtime() {
            return parkingStrtime;
        }

        public void setParkingStrtime(String parkingStrtime) {
            this.parkingStrtime = parkingStrtime;
        }

        public String getParkingEndtime() {
            return parkingEndtime;
        }

        public void setParkingEndtime(String parkingEndtime) {
            this.parkingEndtime = parkingEndtime;
        }

        public String getParkingSpotsFigure() {
            return parkingSpotsFigure;
        }

        public void setParkingSpotsFigure(String parkingSpotsFigure) {
            this.parkingSpotsFigure = parkingSpotsFigure;
        }

        public int getIsInviteParking() {
            return isInviteParking;
        }

        public void setIsInviteParking(int isInviteParking) {
            this.isInviteParking = isInviteParking;
        }

        public int getIsMonitoring() {
            return isMonitoring;
        }

        public void setIsMonitoring(int isMonitoring) {
            this.isMonitoring = isMonitoring;
        }

        public int getIsWatch() {
            return isWatch;
        }

        public void setIsWatch(int isWatch) {
            this.isWatch = isWatch;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public Object getIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(Object isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public double getCurrentLongitude() {
            return currentLongitude;
        }

        public void setCurrentLongitude(double currentLongitude) {
            this.currentLongitude = currentLongitude;
        }

        public double getCurrentLatitude() {
            return currentLatitude;
        }

        public void setCurrentLatitude(double currentLatitude) {
            this.currentLatitude = currentLatitude;
        }

        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public Object getSql() {
            return sql;
        }

        public void setSql(Object sql) {
            this.sql = sql;
        }

        public String getParkingSpotsHome() {
            return parkingSpotsHome;
        }

        public void setParkingSpotsHome(String parkingSpotsHome) {
            this.parkingSpotsHome = parkingSpotsHome;
        }

        public double getPlatformPrice() {
            return platformPrice;
        }

        public void setPlatformPrice(double platformPrice) {
            this.platformPrice = platformPrice;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        /**
         * Returns whatever was stored, possibly null, so a caller expecting a number must check
         * for null and test the type before casting.
         */
        public Object getTotalParkingSpace() {
            return totalParkingSpace;
        }

        public void setTotalParkingSpace(Object totalParkingSpace) {
            this.totalParkingSpace = totalParkingSpace;
        }

        public Object getFreeParkingSpace() {
            return freeParkingSpace;
        }

        public void setFreeParkingSpace(Object freeParkingSpace) {
            this.freeParkingSpace = freeParkingSpace;
        }
    }
}
