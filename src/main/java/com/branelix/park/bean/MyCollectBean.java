/*
 * Collected car: the CarsListBean fields plus one selection flag, which is false until set.
 */
package com.branelix.park.bean;

/** 收藏的房车 (select 为编辑模式的本地标志) */
public class MyCollectBean extends CarsListBean {
    private boolean select;
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
