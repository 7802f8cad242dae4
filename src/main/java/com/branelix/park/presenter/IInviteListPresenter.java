/*
 * Declares one call that loads the invite list for a user and token.
 */
package com.branelix.park.presenter;

public interface IInviteListPresenter {

    public void getInviteList(String userId, String token);
}
