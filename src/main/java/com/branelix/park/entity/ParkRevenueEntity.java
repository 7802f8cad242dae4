/*
 * Holds revenue and order totals as private fields with plain getters and setters and no derived
 * values. The money fields and the order counts are doubles, while walletBalance alone is a
 * String.
 */
package com.branelix.park.entity;

public class ParkRevenueEntity {


    /**
     * Because these values are doubles they can carry binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004, which prints with long decimals unless it is formatted.
     */
    private double dayOrderMoney;

    public double getDayOrderMoney() {
        return dayOrderMoney;
    }

    public void setDayOrderMoney(double dayOrderMoney) {
        this.dayOrderMoney = dayOrderMoney;
    }

    public double getMonOrderMoney() {
        return monOrderMoney;
    }

    public void setMonOrderMoney(double monOrderMoney) {
        this.monOrderMoney = monOrderMoney;
    }

    public double getLastMonOrderMoney() {
        return lastMonOrderMoney;
    }

    public void setLastMonOrderMoney(double lastMonOrderMoney) {
        this.lastMonOrderMoney = lastMonOrderMoney;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    private double monOrderMoney;
    private double lastMonOrderMoney;
    /**
     * walletBalance is text and is not tied to the double totals, because nothing here sums or
     * converts between them.
     */
    private String walletBalance;

    /**
     * The order counts are doubles as well, so a count of 3 reads back as 3.0 and prints that way
     * unless it is converted to an int.
     */
    public double getLastMonOrderNum() {
        return lastMonOrderNum;
    }

    public void setLastMonOrderNum(double lastMonOrderNum) {
        this.lastMonOrderNum = lastMonOrderNum;
    }

    public double getMonOrderNum() {
        return monOrderNum;
    }

    public void setMonOrderNum(double monOrderNum) {
        this.monOrderNum = monOrderNum;
    }

    public double getSumOrderMoney() {
        return sumOrderMoney;
    }

    public void setSumOrderMoney(double sumOrderMoney) {
        this.sumOrderMoney = sumOrderMoney;
    }

    public double getDayOrderNum() {
        return dayOrderNum;
    }

    public void setDayOrderNum(double dayOrderNum) {
        this.dayOrderNum = dayOrderNum;
    }

    public double getSumOrderNum() {
        return sumOrderNum;
    }

    public void setSumOrderNum(double sumOrderNum) {
        this.sumOrderNum = sumOrderNum;
    }

    private double lastMonOrderNum;

    private double monOrderNum;
    private double sumOrderMoney;
    private double dayOrderNum;
    private double sumOrderNum;

}
