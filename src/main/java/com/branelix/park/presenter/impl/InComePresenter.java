/*
 * Loads wallet data for a site and user and hands it to the income view. getWalletInfo logs its
 * arguments, subscribes to IUserModel.getWalletInfo, logs the whole reply as JSON through Gson,
 * then passes only the body's data to bindWallet.
 */
package com.branelix.park.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.entity.WalletInfoEntity;
import com.branelix.park.iview.IInComeView;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.IInComePresenter;

import io.reactivex.functions.Consumer;

public class InComePresenter implements IInComePresenter {
    private IUserModel model;
    private IInComeView view;

    public InComePresenter(IInComeView v) {
        this.view = v;
        model = new UserModel();
    }

    @Override
    public void getWalletInfo(String siteId, String userId) {
        Log.e("InComePresenter","getWalletInfo.siteId=" + siteId + " userId=" + userId);
        model.getWalletInfo(siteId, userId).subscribe(new Consumer<ResponseBody<WalletInfoEntity>>() {
            @Override
            public void accept(ResponseBody<WalletInfoEntity> responseBody) throws Exception {
                // A new Gson instance is built for each reply only to serialise it for the log;
                // the view receives getData() unchanged.
                Log.e("InComePresenter","getWalletInfo.accept=" + new Gson().toJson(responseBody));
                view.bindWallet(responseBody.getData());
            }
        });
    }
}
