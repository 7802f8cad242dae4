/*
 * Fetches the list of parking invitations for a user at a site and shows it. getInviteList
 * subscribes to IUserModel.getInviteList; the reply wraps a page object, and only that page's list
 * reaches the view, with no page index or size sent from here.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.InviteParkingEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IInviteListView;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.IInviteListPresenter;

import io.reactivex.functions.Consumer;

public class InviteListPresenter implements IInviteListPresenter {
    private IUserModel userModel = new UserModel();
    private IInviteListView view;

    public InviteListPresenter(IInviteListView v) {
        this.view = v;
    }

    @Override
    public void getInviteList(String siteId, String userId) {
        userModel.getInviteList(siteId,userId).subscribe(new Consumer<ResponseBody<PageResponseBody<InviteParkingEntity>>>() {
            @Override
            public void accept(ResponseBody<PageResponseBody<InviteParkingEntity>> responseBody) throws Exception {
                // The page wrapper's other fields are dropped; bindData receives just getList().
                PageResponseBody<InviteParkingEntity> pageResponseBody =  responseBody.getData();
                view.bindData(pageResponseBody.getList());
            }
        });
    }
}
