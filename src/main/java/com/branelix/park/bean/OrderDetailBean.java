/*
 * Holds the detail of one order as plain string fields, each with a getter and setter that store
 * and return the value unchanged. No field is parsed, validated or given a default, so every
 * getter returns null until its setter has been called. Many names, such as orderNo, title,
 * takecity, backcity, maybemoney, truecard, carid, bednum, daysnum, usetime, takeweek and statue,
 * match fields of OrderBean in the same package. The two classes share no supertype, though, so an
 * OrderBean cannot be passed where an OrderDetailBean is expected.
 */
package com.branelix.park.bean;

public class OrderDetailBean {
    /**
     * All fields are package-private Strings, including numeric-looking ones such as amount,
     * daysnum and timeslong. Callers must parse them, and cope with null or non-numeric text,
     * before doing arithmetic.
     */
    String tel;
    String placetime;
    String car;
    String takecity;
    String backcity;
    String maybemoney;
    String orderNo;
    String title;
    String thumb;
    String truecard;
    String carid;
    String amount;
    /**
     * The total here is named amouttotal, while OrderBean names its total amounttotal. Code that
     * copies between the two beans must therefore call getAmouttotal here and getAmounttotal
     * there.
     */
    String amouttotal;
    String purpose;
    String bednum;
    String daysnum;
    String people;
    String usetime;
    String repaytime;
    String debit;
    /**
     * paytatue and statue are separate fields with separate accessors, so setting one leaves the
     * other unchanged.
     */
    String paytatue;
    String paymode;
    String takeweek;
    String backweek;
    String statue;
    /**
     * starttime, endtime and timeslong are stored independently, and nothing in this class derives
     * one from the others. A caller that changes the times must also set timeslong if the values
     * need to stay consistent.
     */
    String starttime;
    String endtime;
    String timeslong;

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    /**
     * mileage is declared below its accessors, but like the other fields it starts as null and
     * only changes through setMileage.
     */
    String mileage;

    public String getTimeslong() {
        return timeslong;
    }

    public void setTimeslong(String timeslong) {
        this.timeslong = timeslong;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTruecard() {
        return truecard;
    }

    public void setTruecard(String truecard) {
        this.truecard = truecard;
    }

    public String getBednum() {
        return bednum;
    }

    public void setBednum(String bednum) {
        this.bednum = bednum;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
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

    public String getRepaytime() {
        return repaytime;
    }

    public void setRepaytime(String repaytime) {
        this.repaytime = repaytime;
    }

    public String getTakeweek() {
        return takeweek;
    }

    public void setTakeweek(String takeweek) {
        this.takeweek = takeweek;
    }

    public String getBackweek() {
        return backweek;
    }

    public void setBackweek(String backweek) {
        this.backweek = backweek;
    }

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

    public String getPlacetime() {
        return placetime;
    }

    public void setPlacetime(String placetime) {
        this.placetime = placetime;
    }

    public String getPaymode() {
        return paymode;
    }

    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    public String getPaytatue() {
        return paytatue;
    }

    public void setPaytatue(String paytatue) {
        this.paytatue = paytatue;
    }

    public String getAmouttotal() {
        return amouttotal;
    }

    public void setAmouttotal(String amouttotal) {
        this.amouttotal = amouttotal;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
