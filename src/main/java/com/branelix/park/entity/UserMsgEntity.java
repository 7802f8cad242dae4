package com.branelix.park.entity;

/** 用户/订单通知, state 为已读标志 */
public class UserMsgEntity extends MsgEntity {
    private int id;
    private String oid;
    private String state;
    public int getId() { return id; }
    public String getOid() { return oid; }
    public String getState() { return state; }
}
