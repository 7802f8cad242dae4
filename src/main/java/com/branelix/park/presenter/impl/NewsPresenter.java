/*
 * Loads the user's messages a page of 10 at a time through UserModel and passes each page's list
 * to the INewsView. The page requested comes from the inherited getPageIndex, driven by the
 * isRefresh flag. readMsg reports a message as read, and when that succeeds it calls getUserNews
 * again, so the list is requested afresh after each read.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.base.BasePresenter;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.entity.UserMsgEntity;
import com.branelix.park.iview.INewsView;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.INewsPresenter;

import io.reactivex.functions.Consumer;

public class NewsPresenter extends BasePresenter implements INewsPresenter {
    private INewsView view;

    private IUserModel userModel;

    public NewsPresenter(INewsView view) {
        this.view = view;
        this.userModel = new UserModel();
    }

    @Override
    public void getUserNews(String siteId, String userId, int type, boolean isRefresh) {
        // The page size is fixed at 10. The view is called only from the success callback.
        userModel.getUserNews(siteId,userId, type,getPageIndex(isRefresh), 10)
                .subscribe(new Consumer<ResponseBody<PageResponseBody<UserMsgEntity>>>() {
                    @Override
                    public void accept(ResponseBody<PageResponseBody<UserMsgEntity>> responseBody) throws Exception {
                        // Only getList() of the page body reaches the view.
                        view.bindData(responseBody.getData().getList());
                    }
                });
    }

    @Override
    public void readMsg(String siteId, String userId, int readType, int id) {
        userModel.readMsg(siteId, userId, readType, id)
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // After a successful read, the list is reloaded with type -1 and isRefresh
                        // false, whatever type the screen loaded before.
                        getUserNews(siteId, userId, -1, false);
                    }
                });
    }
}
