/*
 * Carries an order count and an order total as two int fields with plain accessors and no logic.
 */
package com.branelix.park.entity;

public class RevenueInfoEntity {
    /**
     * "monOrderNum": 订单数量 int
     * "monOrderMoney": 订单总金额 int
     */

    private int monOrderNum;
    /**
     * Being int, the total holds no fractional amount and starts at 0 until set.
     */
    private int monOrderMoney;

    public int getMonOrderMoney() {
        return monOrderMoney;
    }

    public void setMonOrderMoney(int monOrderMoney) {
        this.monOrderMoney = monOrderMoney;
    }

    public int getMonOrderNum() {
        return monOrderNum;
    }

    public void setMonOrderNum(int monOrderNum) {
        this.monOrderNum = monOrderNum;
    }
}
