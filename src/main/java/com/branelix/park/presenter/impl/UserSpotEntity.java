/*
 * Extends ParkEntity with an oid field that this class only reads and never sets.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.ParkEntity;

/** 首页显示的用户车位 */
public class UserSpotEntity extends ParkEntity {
    private String oid;
    public String getOid() { return oid; }
}
