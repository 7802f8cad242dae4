/*
 * Declares one call that loads user details for a user id, token and time string.
 */
package com.branelix.park.presenter;

public interface IMyPresenter {

    public void getUserDetail(String userId,String token,String time);
}
