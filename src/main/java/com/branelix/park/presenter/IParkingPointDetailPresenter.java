/*
 * Declares one call that loads a parking point's detail from a parent id and park id.
 */
package com.branelix.park.presenter;

public interface IParkingPointDetailPresenter {

    void getParkingDetail(String parentId,String parkId);
}
