/*
 * Loads lock price data in pages of 10 through UserModel and shows only the first entry. The page
 * index comes from BasePresenter.getPageIndex with false, and no error consumer is passed.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.base.BasePresenter;
import com.branelix.park.entity.LockPriceEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IAppealLockView;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.IAppealLockPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AppealLockPresenter extends BasePresenter implements IAppealLockPresenter {

    private IUserModel model;
    private IAppealLockView view;
    public AppealLockPresenter(IAppealLockView view){
        this.view = view;
        this.model  = new UserModel();
    }

    @Override
    public void getLockPrice(String userId, String token) {
        model.getLockPrice(userId,token,getPageIndex(false),10)
                .subscribe(new Consumer<ResponseBody<PageResponseBody<LockPriceEntity>>>() {
                    @Override
                    public void accept(ResponseBody<PageResponseBody<LockPriceEntity>> body) throws Exception {
                        // A missing data body becomes a null list here, so a null list and an
                        // empty list both skip the view.
                        List<LockPriceEntity> lockPriceEntityList = body.getData() == null ? null : body.getData().getList();
                        if(lockPriceEntityList!= null && lockPriceEntityList.size() >0){
                            // Only the first element is bound; later entries in the page are
                            // ignored.
                            view.bindLockInfo(lockPriceEntityList.get(0));
                        }
                    }
                });
    }
}
