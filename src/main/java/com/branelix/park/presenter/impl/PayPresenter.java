/*
 * Turns a lock-order appeal or an existing pay number into a payment through PayModel, choosing
 * the method from a pay-type string. For appeals, OrderModel first creates the appeal, and its
 * data is fed to the payment call in a flatMap, so payment starts only after the appeal reply
 * arrives. Alipay results go to bindAliPayParams as a string and WeChat results to bindWxPayParams
 * as a PayParamsEntity. Both balance paths call orderAliPay with code "3" and only toast the
 * server message.
 */
package com.branelix.park.presenter.impl;

import android.annotation.SuppressLint;

import com.branelix.park.entity.PayParamsEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IPayView;
import com.branelix.park.model.IOrderModel;
import com.branelix.park.model.IPayModel;
import com.branelix.park.model.impl.OrderModel;
import com.branelix.park.model.impl.PayModel;
import com.branelix.park.presenter.IPayPresenter;
import com.branelix.park.utils.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Builds Alipay or WeChat Pay parameters, or pays from the wallet balance, for lock-order appeals and
 * for order payments.
 */
public class PayPresenter implements IPayPresenter {
    private IPayView view;
    private IOrderModel orderModel;
    /**
     * Both methods use this model; the code strings passed are "1" for Alipay, "2" for WeChat and
     * "3" for balance.
     */
    private IPayModel payModel;

    public PayPresenter(IPayView view) {
        this.view = view;
        orderModel = new OrderModel();
        payModel = new PayModel();
    }

    /**
     * payType must be exactly "alipay", "wechat" or "balance". Any other value sends nothing, and a null
     * payType throws on equals.
     */
    @SuppressLint("CheckResult")
    @Override
    public void appealLockOrder(String siteId, String vehicleId, String reasonId,
            String ossIds, String payType, int type, String description) {
        // The three branches differ only in the payment call and its code. Each passes "0" in the
        // position where pay passes the amount.
        if (payType.equals("alipay")) {
            // payType is also forwarded to the appeal request itself, then the appeal's data is
            // handed on to the payment call.
            orderModel.appealLockOrder(siteId, vehicleId, reasonId, ossIds, payType, type, description)
                    .map(body -> body.getData())
                    .flatMap(jsonObject -> payModel.orderAliPay(jsonObject, siteId, "1", "0"))
                    .subscribe(new Consumer<ResponseBody<String>>() {
                        @Override
                        public void accept(ResponseBody<String> body) throws Exception {
                            // The Alipay parameter string reaches the view unchanged.
                            view.bindAliPayParams(body.getData());
                        }
                    });
        } else if (payType.equals("wechat")) {
            // This is the same chain as the Alipay branch, except orderWxPay returns a
            // PayParamsEntity for bindWxPayParams.
            orderModel.appealLockOrder(siteId, vehicleId, reasonId, ossIds, payType, type, description)
                    .map(body -> body.getData())
                    .flatMap(jsonObject -> payModel.orderWxPay(jsonObject, siteId, "2", "0"))
                    .subscribe(body -> view.bindWxPayParams(body.getData()));
        } else if (payType.equals("balance")) {
            // The balance branch still goes through orderAliPay, but with code "3". Its reply only
            // shows as a toast, and no view method is called.
            orderModel.appealLockOrder(siteId, vehicleId, reasonId, ossIds, payType, type, description)
                    .map(body -> body.getData())
                    .flatMap(jsonObject -> payModel.orderAliPay(jsonObject, siteId, "3", "0"))
                    .subscribe(body -> ToastUtils.showShortToast(body.getMsg()));
        }

    }

    /**
     * 订单支付
     */
    @Override
    public void pay(String siteId, String payNo, String type, int amount) {
        // The type is matched case-sensitively against "alipay", "wechat" and "balance", and any other
        // value requests nothing.
        if (type.equals("alipay")) {
            // The int amount becomes a string by concatenation, so 500 is sent as "500"; no
            // scaling is applied here.
            payModel.orderAliPay(payNo, siteId, "1", amount + "")
                    .subscribe(new Observer<ResponseBody<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody<String> body) {
                            // The parameter string from the response data goes to the view as is.
                            view.bindAliPayParams(body.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only printed; the view gets no callback.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (type.equals("wechat")) {
            // This request has the same shape with code "2". Only its success path reaches the
            // view.
            payModel.orderWxPay(payNo, siteId, "2", amount + "")
                    .subscribe(new Consumer<ResponseBody<PayParamsEntity>>() {
                        @Override
                        public void accept(ResponseBody<PayParamsEntity> body) throws Exception {
                            // WeChat parameters arrive as a PayParamsEntity rather than a string.
                            view.bindWxPayParams(body.getData());
                        }
                    });
        } else if (type.equals("balance")) {
            // 余额支付: 服务器直接扣款, 只提示结果
            payModel.orderAliPay(payNo, siteId, "3", amount + "")
                    .subscribe(body -> ToastUtils.showShortToast(body.getMsg()));
        }
    }
}
