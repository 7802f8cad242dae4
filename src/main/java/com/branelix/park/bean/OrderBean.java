/*
 * Holds one order's fields as plain strings, each with a getter and setter and no other logic.
 * Nothing is parsed, checked or defaulted, so a getter returns exactly what its setter last
 * stored, or null if it was never set. The fields have no access modifier, so any class in the
 * same package can read or write them directly without going through the accessors.
 */
package com.branelix.park.bean;

public class OrderBean {
    /**
     * Every field is a String, including daysnum, bednum, maybemoney and actrueprice. Any
     * arithmetic or comparison on them has to parse the text first and must handle null or
     * non-numeric values.
     */
    String actrueprice;
    String statue;
    String daysnum;
    String bednum;
    String takecity;
    String backcity;
    String maybemoney;
    String orderNo;
    String title;
    String inputtime;
    String truecard;
    String oid;
    String carid;
    String usetime;
    String takeweek;

    public String getAmounttotal() {
        return amounttotal;
    }

    public void setAmounttotal(String amounttotal) {
        this.amounttotal = amounttotal;
    }

    /**
     * amounttotal is declared after its accessors, but it behaves like the other fields: it stays
     * null until setAmounttotal is called.
     */
    String amounttotal;
    public String getActrueprice() {
        return actrueprice;
    }

    public void setActrueprice(String actrueprice) {
        this.actrueprice = actrueprice;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getBednum() {
        return bednum;
    }

    public void setBednum(String bednum) {
        this.bednum = bednum;
    }

    public String getTruecard() {
        return truecard;
    }

    public void setTruecard(String truecard) {
        this.truecard = truecard;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    public String getTakeweek() {
        return takeweek;
    }

    public void setTakeweek(String takeweek) {
        this.takeweek = takeweek;
    }

    /**
     * getStatue returns the stored text unchanged, because no set of allowed values is enforced
     * here.
     */
    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }

    public String getDaysnum() {
        return daysnum;
    }

    public void setDaysnum(String daysnum) {
        this.daysnum = daysnum;
    }

    public String getTakecity() {
        return takecity;
    }

    public void setTakecity(String takecity) {
        this.takecity = takecity;
    }

    public String getBackcity() {
        return backcity;
    }

    public void setBackcity(String backcity) {
        this.backcity = backcity;
    }

    public String getMaybemoney() {
        return maybemoney;
    }

    public void setMaybemoney(String maybemoney) {
        this.maybemoney = maybemoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
