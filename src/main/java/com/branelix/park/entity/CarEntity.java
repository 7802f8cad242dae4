/*
 * Car that adds its own int id to the AddCarEntity fields.
 */
package com.branelix.park.entity;

/** 用户车辆 (CarApi.getCars 列表项) */
public class CarEntity extends AddCarEntity {
    private int yoyoParkingCarId;
    public int getYoyoParkingCarId() { return yoyoParkingCarId; }
}
