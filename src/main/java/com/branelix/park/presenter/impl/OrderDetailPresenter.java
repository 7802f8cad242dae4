/*
 * Drives the order-detail screen through OrderModel: fetching an order, cancelling it, lowering a
 * parking lock, and ending or extending an order. Each method except cancleOrder makes one request
 * whose success callback calls one IOrderDetailView method. cancleOrder chains the cancel reply
 * into a pay-status check. The only state is the view and model set in the constructor.
 */
package com.branelix.park.presenter.impl;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.branelix.park.entity.OrderDetailEntity;
import com.branelix.park.entity.OrderPayStatusEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IOrderDetailView;
import com.branelix.park.model.IOrderModel;
import com.branelix.park.model.impl.OrderModel;
import com.branelix.park.presenter.IOrderDetailPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class OrderDetailPresenter implements IOrderDetailPresenter {
    private IOrderDetailView mView;
    private IOrderModel model;

    public OrderDetailPresenter(IOrderDetailView v) {
        mView = v;
        model = new OrderModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getOrderDetail(String orderNo) {
        // The response data goes to the view as it is, with no check of the response code.
        model.getOrderDetail(orderNo)
                .subscribe(new Consumer<ResponseBody<OrderDetailEntity>>() {
                    @Override
                    public void accept(ResponseBody<OrderDetailEntity> body) throws Exception {
                        mView.bindOrderDetail(body.getData());
                    }
                });
    }

    @Override
    public void cancleOrder(String siteId, String orderNo) {
        // The chain runs the cancel request, converts its data and tells the view, then fires a
        // pay-status request. Errors from any of these steps reach the onError below.
        model.cancelOrder(siteId, orderNo)
                .doOnNext(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {

                    }
                })
                .flatMap(new Function<ResponseBody, Observable<ResponseBody<OrderPayStatusEntity>>>() {
                    @Override
                    public Observable<ResponseBody<OrderPayStatusEntity>> apply(ResponseBody responseBody) throws Exception {
                        // The untyped data is serialized to JSON and parsed back, turning whatever
                        // structure Gson produced into a typed OrderPayStatusEntity.
                        OrderPayStatusEntity payStatusEntity = new Gson().fromJson(new Gson().toJson
                                (responseBody.getData()),OrderPayStatusEntity.class);
                        // A status of 0 maps to view code 1, and any other status maps to 0. For
                        // example, status 0 calls cancel(1, amount, payNo) and status 2 calls
                        // cancel(0, amount, payNo). The view is told before the status check is
                        // sent.
                        if (payStatusEntity.getStatus()==0)
                            mView.cancel(1, payStatusEntity.getPayAmount(), payStatusEntity.getPayNo());
                        else
                            mView.cancel(0, payStatusEntity.getPayAmount(), payStatusEntity.getPayNo());
                        // The reply to this check goes to the empty onNext, so nothing of it
                        // reaches the view.
                        return model.checkOrderPayStatus(siteId,orderNo);
                    }
                })
                .subscribe(new Observer<ResponseBody<OrderPayStatusEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody<OrderPayStatusEntity> orderPayStatusEntityResponseBody) {

                    }

                    // A failed cancel, a failed conversion or a failed status check all end here,
                    // and each is only printed.
                    @Override
                    public void onError(Throwable e) {
                            e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void downCarLock(String siteId, int type, int id, int lockStatus) {
        model.downCarLock(siteId,type,id,lockStatus)
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Success is reported for any response that is delivered; its ret code is
                        // not inspected.
                        mView.downCarLockSuccess();
                    }
                });
    }

    @Override
    public void endOrder(String siteId, String orderId,int id) {
        model.endOrder(siteId,orderId,id)
                .subscribe(new Consumer<ResponseBody<JsonObject>>() {
                    @Override
                    public void accept(ResponseBody<JsonObject> body) throws Exception {
                        // toString on a Gson JsonElement gives its JSON text. So a numeric 12.5
                        // arrives as 12.5, while a string "12.5" arrives with its quote marks.
                        mView.endOrder(body.getData().get("payAmount").toString());
                    }
                });
    }

    @Override
    public void delayOrder(String siteId, String orderId, String endTime) {
        model.delayOrder(siteId,orderId,endTime)
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The whole response is logged as JSON at error level before the server's
                        // message is shown.
                        Log.e("OrderDetailPresenter", "delayOrder.accept.responseBody=" + new Gson().toJson(responseBody));
                        mView.delaySuccess(responseBody.getMsg());
                    }
                });
    }
}
