/*
 * Requests one page of ten RedenvelopesDetailEntity records from the user model and passes the
 * returned list to the view when the response arrives. The page number comes from the inherited
 * getPageIndex, given the load-more flag, so the same call serves both a first load and a
 * next-page load.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.base.BasePresenter;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.RedenvelopesDetailEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IRedenvelopesDetailView;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.IRedenvelopesDetailPresenter;

import io.reactivex.functions.Consumer;

public class RedenvelopesDetailPresenter extends BasePresenter implements IRedenvelopesDetailPresenter {

    private IUserModel userModel;
    private IRedenvelopesDetailView view;

    public RedenvelopesDetailPresenter(IRedenvelopesDetailView view){
        this.view = view;
        userModel = new UserModel();
    }

    @Override
    public void getRedenvelopesDetail(String userId, String type, boolean isLoadMore) {
        // Page size is fixed at 10; only a success consumer is attached here.
        userModel.getRedenvelopesDetail(userId,type,getPageIndex(isLoadMore), 10).subscribe(new Consumer<ResponseBody<PageResponseBody<RedenvelopesDetailEntity>>>() {
            @Override
            public void accept(ResponseBody<PageResponseBody<RedenvelopesDetailEntity>> body) throws Exception {
                // Hands the list over unchanged; body.getData() must be non-null here, or this
                // line throws.
                view.bindData(body.getData().getList());
            }
        });
    }
}
