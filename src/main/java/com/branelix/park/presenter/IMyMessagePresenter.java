/*
 * Declares one call that loads messages by user and type, with a refresh flag.
 */
package com.branelix.park.presenter;

public interface IMyMessagePresenter {

    public void getMsgs(String userId,String type,boolean refresh);

}
