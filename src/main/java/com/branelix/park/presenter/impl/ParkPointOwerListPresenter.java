/*
 * Pages through parking-point orders for a user via OrderModel, 10 per request, and gives each
 * page's list to IParkPointOwerListView. The page requested comes from the inherited getPageIndex,
 * driven by isRefresh.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.base.BasePresenter;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ParkPointOrderEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IParkPointOwerListView;
import com.branelix.park.model.IOrderModel;
import com.branelix.park.model.impl.OrderModel;
import com.branelix.park.presenter.IParkPointOwerListPresenter;

import io.reactivex.functions.Consumer;

public class ParkPointOwerListPresenter extends BasePresenter implements IParkPointOwerListPresenter {

    private IParkPointOwerListView view;
    private IOrderModel orderModel;

    public ParkPointOwerListPresenter(IParkPointOwerListView view) {
        this.view = view;
        this.orderModel = new OrderModel();
    }

    @Override
    public void getParkPointList(String siteId, String userId, boolean isRefresh) {
        // The page size of 10 is fixed here. Only the success path reaches the view.
        orderModel.getParkPointOrderList(siteId,userId,getPageIndex(isRefresh),10)
                .subscribe(new Consumer<ResponseBody<PageResponseBody<ParkPointOrderEntity>>>() {
                    @Override
                    public void accept(ResponseBody<PageResponseBody<ParkPointOrderEntity>> responseBody) throws Exception {
                        // Only getList() of the page body is bound, so paging fields in the body
                        // are not passed on.
                        view.bindData(responseBody.getData().getList());
                    }
                });
    }
}
