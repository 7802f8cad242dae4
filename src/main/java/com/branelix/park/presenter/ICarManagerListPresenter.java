/*
 * Declares loading a user's cars and deleting one car by its id.
 */
package com.branelix.park.presenter;

public interface ICarManagerListPresenter {

    public void getCars(String userId, String token);
    void deleteCar(String userId,String carId);

}
