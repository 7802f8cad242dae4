package com.branelix.park.event;

/*选择车辆事件*/
public class SelectCarEvent {
    private String carId;
    private String carNumber;

    public SelectCarEvent(String carId, String carNumber) {
        this.carId = carId;
        this.carNumber = carNumber;
    }

    public String getCarId() { return carId; }
    public String getCarNumber() { return carNumber; }
}
