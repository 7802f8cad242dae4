package com.branelix.park.entity;

import java.io.Serializable;

/** 车位/车锁信息, map.firstStage 为每小时价格 */
public class ParkingInfoEntity extends ParkEntity {
    private MapBean map;
    public MapBean getMap() { return map; }

    public static class MapBean implements Serializable {
        private String firstStage;
        public String getFirstStage() { return firstStage; }
    }
}
