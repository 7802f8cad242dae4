/*
 * Declares three overloads of subscribePark, told apart by their parameter lists, for the three
 * booking styles named in their comments; ChezhuYuyuePresenter implements all three.
 */
package com.branelix.park.presenter;

public interface IChezhuYuyuePresenter {

    /**
     * 预约停车   按时间付费
     */
    public void subscribePark(String userId, String carSpaceId, int carType, String startTime, String endTime, String car, String carStyle);

    /**
     * 预约停车   包时段
     */
    public void subscribePark(String userId, String cardSpaceId, int carType, String startTime, String endTime);

    /**
     * 预约停车  包月
     */
    public void subscribePark(String userId, int carType, String car, String cardSpaceId);
}
