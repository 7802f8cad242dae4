/*
 * Holds one setting value as a string, which is parsed before use as an amount.
 */
package com.branelix.park.entity;

/** 系统设置项, settingValue 为车锁申诉价格 */
public class LockPriceEntity {
    private String settingValue;
    public String getSettingValue() { return settingValue; }
}
