/*
 * Links an IOrderListView to an OrderModel. getOrderList requests a page of 10 orders, using the
 * base class page index for the refresh flag, and passes the returned list to fillPageList along
 * with the view. endOrder converts the station id to an int and calls the model. A response with
 * ret 200 tells the view endSuccess, and the server message is shown as a toast either way.
 */
package com.branelix.park.view.order.presenter;

import android.annotation.SuppressLint;

import com.google.gson.JsonObject;
import com.branelix.park.base.BasePresenter;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IOrderListView;
import com.branelix.park.model.IOrderModel;
import com.branelix.park.model.impl.OrderModel;
import com.branelix.park.presenter.IOrderPresenter;
import com.branelix.park.utils.toast.ToastUtils;

import io.reactivex.functions.Consumer;

public class OrderListPresenter extends BasePresenter implements IOrderPresenter {

    private IOrderModel mModel;
    private IOrderListView orderView;

    public OrderListPresenter(IOrderListView orderView) {
        this.orderView = orderView;
        mModel=new OrderModel();
    }

    @Override
    @SuppressLint("CheckResult")
    public void getOrderList(String order_status, String userid,boolean isRefresh) {
        // The page size is fixed at 10; getPageIndex(isRefresh) chooses which page is requested.
        mModel.getOrderList(order_status,userid,getPageIndex(isRefresh),10)
                .subscribe(body->{
                    fillPageList(body.getData().getList(), isRefresh, orderView);
                });

    }

    @Override
    public void endOrder(String userid, String order_sn, String stationid) {
        // Integer.parseInt throws NumberFormatException on a non-numeric stationid, so no request
        // is made in that case.
        mModel.endOrder(userid,order_sn,Integer.parseInt(stationid)).subscribe(new Consumer<ResponseBody<JsonObject>>() {
            @Override
            public void accept(ResponseBody<JsonObject> body) throws Exception {
                if (body.getRet() == 200){
                    orderView.endSuccess();
                }
                // Runs for every response, so failure messages are shown as well as success
                // messages.
                ToastUtils.showShortToast(body.getMsg());
            }
        });
    }
}
