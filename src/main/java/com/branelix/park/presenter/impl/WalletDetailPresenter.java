/*
 * Fetches one page of wallet entries for a user and hands that page's list to the view. The page
 * index comes from the inherited getPageIndex, driven by the refresh flag, and each request asks
 * for 10 entries.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.base.BasePresenter;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.entity.WalletDetailEntity;
import com.branelix.park.iview.IWalletDetailView;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.IWalletDetailPresenter;

import io.reactivex.functions.Consumer;

public class WalletDetailPresenter extends BasePresenter implements IWalletDetailPresenter {
    private IWalletDetailView view;
    private IUserModel userModel;


    public WalletDetailPresenter(IWalletDetailView view) {
        this.view = view;
        userModel = new UserModel();
    }

    @Override
    public void getWalletDetail(String userid, String token, boolean refresh) {
        userModel.getWalletDetail(userid,token,getPageIndex(refresh),10)
                .subscribe(new Consumer<ResponseBody<PageResponseBody<WalletDetailEntity>>>() {
                    @Override
                    public void accept(ResponseBody<PageResponseBody<WalletDetailEntity>> pageResponseBodyResponseBody) throws Exception {
                        // Only the list inside the page wrapper is passed on; whether it replaces
                        // or extends what is shown is left to the view.
                        view.bindData(pageResponseBodyResponseBody.getData().getList());
                    }
                });
    }
}
