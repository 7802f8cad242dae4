/*
 * Holds one selectable entry with brandid, purpose, cartype, name and isSelect, each a private
 * string behind a getter and setter.
 */
package com.branelix.park.bean;

import android.text.TextUtils;

public class PopWindowBean {
    private String brandid;

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    private String purpose;

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    private String cartype;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    /**
     * A null or empty isSelect reads back as "0", so this getter never returns null. Any other
     * stored text is returned as is; for example, a stored "1" comes back as "1".
     */
    public String getIsSelect() {
        return TextUtils.isEmpty(isSelect)?"0":isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    private String isSelect;
}
