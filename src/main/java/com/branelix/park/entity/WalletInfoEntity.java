/*
 * Holds wallet figures as plain fields; only getSumOrderMoney departs from a straight read,
 * mapping an unset total to "0".
 */
package com.branelix.park.entity;

public class WalletInfoEntity {

    private String walletBalance;
    private int txMoney;
    private String sumOrderMoney;

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public int getTxMoney() {
        return txMoney;
    }

    public void setTxMoney(int txMoney) {
        this.txMoney = txMoney;
    }

    /**
     * For example, after setSumOrderMoney(null) this returns "0", while "12.5" comes back
     * unchanged; walletBalance gets no such fallback and may read null.
     */
    public String getSumOrderMoney() {
        if (sumOrderMoney == null){
            return "0";
        } else {
            return sumOrderMoney;
        }
    }

    public void setSumOrderMoney(String sumOrderMoney) {
        this.sumOrderMoney = sumOrderMoney;
    }
}
