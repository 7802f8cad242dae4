/*
 * Declares one call that submits an AddCarEntity to add a car.
 */
package com.branelix.park.presenter;

import com.branelix.park.entity.AddCarEntity;

public interface IAddCarPresenter {

    public void addCar(AddCarEntity entity);
}
