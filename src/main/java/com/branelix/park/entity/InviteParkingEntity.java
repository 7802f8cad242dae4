/*
 * Read-only invitation record holding the code, the invitee's name and phone, and a plate number;
 * it is Serializable, so it can be passed between screens.
 */
package com.branelix.park.entity;

import java.io.Serializable;

/** 邀请记录 */
public class InviteParkingEntity implements Serializable {
    private String invitationCode;
    private String name;
    private String phone;
    private String plateNumber;
    public String getInvitationCode() { return invitationCode; }
    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getPlateNumber() { return plateNumber; }
}
