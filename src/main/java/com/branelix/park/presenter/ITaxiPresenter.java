/*
 * Declares three loaders keyed by user: ads, and the user's spots and cars, the last two also
 * taking a token.
 */
package com.branelix.park.presenter;

public interface ITaxiPresenter {

    public void getAd(String userId);

    public void getUserSpots(String userId, String token);

    void getUserCars(String userId, String token);
}
