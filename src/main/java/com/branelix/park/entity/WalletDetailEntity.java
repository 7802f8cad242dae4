package com.branelix.park.entity;

/** 钱包流水 */
public class WalletDetailEntity {
    private String payNo;
    private String updateTime;
    private String awardFee;
    private int operationType;
    public String getPayNo() { return payNo; }
    public String getUpdateTime() { return updateTime; }
    public String getAwardFee() { return awardFee; }
    public int getOperationType() { return operationType; }
}
