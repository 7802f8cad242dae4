/*
 * One class serves two kinds of row, a recharge amount option and an income record. Each kind
 * reads only its own fields.
 */
package com.branelix.park.bean;

/** 充值金额选项 (amout, select) / 收入记录 (type, incometime, updown "1" = 收入, amount) */
public class PayBean {
    /**
     * amout and amount are separate fields: the option reads amout and the record reads amount.
     */
    private String amout;
    private boolean select;
    private String type;
    private String incometime;
    private String updown;
    private String amount;
    public String getAmout() { return amout; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public String getType() { return type; }
    public String getIncometime() { return incometime; }
    public String getUpdown() { return updown; }
    public String getAmount() { return amount; }
}
