/*
 * Declares one call that loads a park's comment list, with a refresh flag passed on to paging.
 */
package com.branelix.park.presenter;

public interface ICommentListPresenter {

    public void getCommentList(String userId,String parkId,boolean refresh);
}
