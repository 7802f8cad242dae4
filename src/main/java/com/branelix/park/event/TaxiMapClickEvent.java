package com.branelix.park.event;

/*首页地图点击事件*/
public class TaxiMapClickEvent {
    private int type;

    public TaxiMapClickEvent(int type) { this.type = type; }
}
