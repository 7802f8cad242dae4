/*
 * Declares one call, getLivencessList, taking a user id, a year string and a boolean flag.
 */
package com.branelix.park.presenter;

public interface ILivenessRecordPresenter {

    public void getLivencessList(String userId,String year,boolean flag);
}
