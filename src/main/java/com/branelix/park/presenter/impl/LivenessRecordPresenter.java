/*
 * Pages through a user's liveness records for a site. getLivencessList asks
 * BasePresenter.getPageIndex for the page from isRefresh, requests a page of 10 from
 * LivenessRecordModel and passes only that page's list to the view.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.base.BasePresenter;
import com.branelix.park.entity.LivenessEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.ILivenessRecordView;
import com.branelix.park.model.ILiveNessRecordModel;
import com.branelix.park.model.impl.LivenessRecordModel;
import com.branelix.park.presenter.ILivenessRecordPresenter;

import io.reactivex.functions.Consumer;

public class LivenessRecordPresenter extends BasePresenter implements ILivenessRecordPresenter {
    private ILiveNessRecordModel model;
    private ILivenessRecordView view;

    public LivenessRecordPresenter(ILivenessRecordView view) {
        this.view = view;
        model = new LivenessRecordModel();
    }

    @Override
    public void getLivencessList(String siteId, String userId, boolean isRefresh) {
        // The page size 10 is fixed here; the page number is whatever getPageIndex returns for
        // isRefresh, so refresh and load-more share this one method.
        model.getLivencessList(siteId, userId, getPageIndex(isRefresh), 10).subscribe(new Consumer<ResponseBody<PageResponseBody<LivenessEntity>>>() {
            @Override
            public void accept(ResponseBody<PageResponseBody<LivenessEntity>> pageResponseBodyResponseBody) throws Exception {
                view.bindData(pageResponseBodyResponseBody.getData().getList());
            }
        });
    }
}
