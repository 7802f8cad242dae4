/*
 * Holds one parking point as a plain mutable record whose fields mirror
 * ParkingPointDetailEntity.YoyoParkingSpotsBean, plus two stage values held as Strings. Each
 * getter returns its field unchanged and each setter overwrites it with no checks, so the object
 * carries no invariants and no derived values. Unlike the detail entity it does not implement
 * Serializable, so it cannot go through Java object serialization as declared.
 */
package com.branelix.park.entity;

/**
 * Has no explicit constructor, so only the implicit no-argument one exists and every field starts
 * at its default: 0, 0.0 or null.
 */
public class ParkingPointEntity {

    private int parkingSpotsId;
    private String parkingSpotsCommunity;
    private String parkingSpotsName;
    /**
     * Object fields accept any runtime type and default to null; readers must test for null and
     * check the type before casting.
     */
    private Object sql;
    /**
     * Coordinates have no range check and default to 0.0, so an unset location reads as the point
     * 0,0.
     */
    private double parkingSpotsLongitude;
    private double parkingSpotsLatitude;
    private int parkingTime;
    /**
     * Time values are unparsed Strings, so ordering or duration must be worked out by the caller;
     * nothing checks the start against the end.
     */
    private String parkingStrtime;
    private String parkingEndtime;
    private String parkingSpotsHome;
    private String parkingSpotsFigure;
    private int isInviteParking;
    private int isMonitoring;
    private int isWatch;
    private int isDelete;
    private int siteId;
    /**
     * Kept as text, unlike the double platformPrice below; nothing here converts between them.
     */
    private String price;
    private String comments;
    private int sales;
    /**
     * Held as int here but as Object in the nested detail bean, so copying from that bean needs a
     * null check and a conversion before assignment.
     */
    private int isSubscribe;
    private double currentLongitude;
    private double currentLatitude;
    /**
     * Same split as isSubscribe: int here, Object in the detail bean; it defaults to 0, which
     * cannot be told apart from a real distance of zero.
     */
    private int distance;
    private Object startDate;
    private Object endDate;
    private Object orderByDesc;
    private Object orderBy;
    /**
     * Paging values are stored without bounds checks and start at 0.
     */
    private int pageNum;
    private int pageSize;
    private Object phone;
    /**
     * Object, not int, so these counts may hold null or any type; they share names with the int
     * counts on ParkingPointDetailEntity but are unrelated storage.
     */
    private Object totalParkingSpace;
    private Object freeParkingSpace;
    private double platformPrice;
    private int type;

    /**
     * Strings here but int on ParkingPointDetailEntity; moving a value across needs
     * Integer.parseInt or String.valueOf, and a non-numeric String makes parseInt throw
     * NumberFormatException.
     */
    private String esleStage;
    private String firstStage;

    public String getEsleStage() {
        return esleStage;
    }

    /**
     * Accepts null and any text, numeric or not.
     */
    public void setEsleStage(String esleStage) {
        this.esleStage = esleStage;
    }

    public String getFirstStage() {
        return firstStage;
    }

    public void setFirstStage(String firstStage) {
        this.firstStage = firstStage;
    }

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

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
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

    public int getDistance() {
        return distance;
    }

    /**
     * Accepts any int, including negatives; this class records no unit for it.
     */
    public void setDistance(int distance) {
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
