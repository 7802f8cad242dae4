package com.branelix.park.bean;

/** 充值金额选项 (amout, select) / 收入记录 (type, incometime, updown "1" = 收入, amount) */
public class PayBean {
    private String amout;
    private boolean select;
    private String type;
    private String incometime;
    private String updown;
    private String amount;
    public String getAmout() { return amout; }
    public void setAmout(String amout) { this.amout = amout; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getIncometime() { return incometime; }
    public void setIncometime(String incometime) { this.incometime = incometime; }
    public String getUpdown() { return updown; }
    public void setUpdown(String updown) { this.updown = updown; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
}
