/*
 * Sends a withdrawal-to-card request through UserModel and reports the outcome only by toast.
 * monyToCard passes its seven strings to IUserModel.moneyToCard in the same order and subscribes
 * once; a reply shows the body's msg and a failure is swallowed.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IGetMyMoneyView;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.IGetMyMontyPresenter;
import com.branelix.park.utils.toast.ToastUtils;

import io.reactivex.functions.Consumer;

public class GetMyMontyPresenter implements IGetMyMontyPresenter {

    private IGetMyMoneyView view;
    private IUserModel model;

    public GetMyMontyPresenter(IGetMyMoneyView view) {
        this.view = view;
        model = new UserModel();
    }

    @Override
    public void monyToCard(String siteId, String userId, String money, String userCard, String realName, String bank, String branches) {
        model.moneyToCard(siteId, userId, money, userCard, realName, bank, branches).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // The msg is shown as returned; no status field of the body is checked before the
                // toast.
                ToastUtils.showShortToast(responseBody.getMsg());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request shows no toast; the user may try again.
            }
        });
    }
}
