/*
 * Callbacks binding a list of CarEntity items and confirming deletion by car id.
 */
package com.branelix.park.iview;

import com.branelix.park.entity.CarEntity;

import java.util.List;

/**
 * Describe:ICarManagerView
 */

public interface ICarManagerView {
    void bindCarEntity(List<CarEntity> carList);

    void deleteCarSuccess(String id);
}
