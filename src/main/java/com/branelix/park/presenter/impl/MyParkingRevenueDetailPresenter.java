/*
 * Fills a parking-space revenue screen from two independent requests for the same site, user and
 * lock. getRevenueDetail fetches the month totals, which go to fullRevenueInfo, and a page of
 * orders, which goes to bindData; the page number comes from BasePresenter.getPageIndex with
 * isRefresh and the size is 10.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.base.BasePresenter;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ParkRevenueDetailEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.entity.RevenueInfoEntity;
import com.branelix.park.iview.IMyParkingRevenueDetailView;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.IMyParkingRevenueDetailPresenter;

import io.reactivex.functions.Consumer;

public class MyParkingRevenueDetailPresenter extends BasePresenter implements IMyParkingRevenueDetailPresenter {

    private IUserModel model = new UserModel();
    private IMyParkingRevenueDetailView view;

    public MyParkingRevenueDetailPresenter(IMyParkingRevenueDetailView view) {
        this.view = view;
    }

    @Override
    public void getRevenueDetail(String siteId, String userId, String lockId, boolean isRefresh) {
        // 获取月统计收入
        model.getRevenueInfo(siteId, userId, lockId).subscribe(new Consumer<ResponseBody<RevenueInfoEntity>>() {
            @Override
            public void accept(ResponseBody<RevenueInfoEntity> body) throws Exception {
                // Order money and order count both come from the same data object; the totals
                // request is sent on every call, including those for later pages.
                view.fullRevenueInfo(body.getData().getMonOrderMoney(), body.getData().getMonOrderNum());
            }
        });
        // 获取订单列表

        model.getRevenueDetail(siteId, userId, lockId, getPageIndex(isRefresh), 10).subscribe(new Consumer<ResponseBody<PageResponseBody<ParkRevenueDetailEntity>>>() {
            @Override
            public void accept(ResponseBody<PageResponseBody<ParkRevenueDetailEntity>> body) throws Exception {
                view.bindData(body.getData().getList());
            }
        });

    }

}
