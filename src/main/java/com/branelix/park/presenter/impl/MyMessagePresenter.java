/*
 * Pages through the user's messages for a site. getMsgs gets the page number from
 * BasePresenter.getPageIndex using isRefresh, asks UserModel for 10 items and passes only that
 * page's list to the view.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.base.BasePresenter;
import com.branelix.park.entity.MsgEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IMyMsgView;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.IMyMessagePresenter;

import io.reactivex.functions.Consumer;

public class MyMessagePresenter extends BasePresenter implements IMyMessagePresenter {

    private IUserModel model = new UserModel();
    private IMyMsgView view;

    public MyMessagePresenter(IMyMsgView view) {
        this.view = view;
    }

    @Override
    public void getMsgs(String siteId, String userId, boolean isRefresh) {
        // Page size is fixed at 10 here; nothing of the page wrapper except its list is passed on.
        model.getMsgs(siteId, userId, getPageIndex(isRefresh), 10).subscribe(new Consumer<ResponseBody<PageResponseBody<MsgEntity>>>() {
            @Override
            public void accept(ResponseBody<PageResponseBody<MsgEntity>> pageResponseBodyResponseBody) throws Exception {
                view.bindData(pageResponseBodyResponseBody.getData().getList());
            }
        });
    }
}
