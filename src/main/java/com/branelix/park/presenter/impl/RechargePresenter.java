/*
 * Requests top-up payment parameters through PayModel and routes them to IRechargeView by channel.
 * Channel 1 gets an Alipay string via getPayParams, and every other channel gets a PayParamsEntity
 * via getWxPayParams. In both cases the channel int is sent as a string.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.PayParamsEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IRechargeView;
import com.branelix.park.model.IPayModel;
import com.branelix.park.model.impl.PayModel;
import com.branelix.park.presenter.IRechargePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RechargePresenter implements IRechargePresenter {
    private IRechargeView view;
    private IPayModel payModel;

    public RechargePresenter(IRechargeView view) {
        this.view = view;
        payModel = new PayModel();
    }

    @Override
    public void getPayParams(String siteId, String userId, String amount, int channel) {
        // Only exactly 1 selects Alipay; 2, 0 or -1 all take the WeChat branch.
        if (channel == 1) {
            // Here channel+"" always yields "1".
            payModel.getPayParams(siteId, userId, amount, channel+"")
                    .subscribe(new Observer<ResponseBody<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody<String> body) {
                            // The parameter string from the response data reaches the view
                            // unchanged.
                            view.bindAliPayParams(body.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only printed; the view is not told.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Any channel other than 1 is forwarded unchanged, so 3 is sent as "3".
            payModel.getWxPayParams(siteId, userId, amount, channel+"")
                    .subscribe(new Consumer<ResponseBody<PayParamsEntity>>() {
                        @Override
                        public void accept(ResponseBody<PayParamsEntity> body) throws Exception {
                            // Only the success path binds the WeChat parameters.
                            view.bindWxPayParams(body.getData());
                        }
                    });
        }
    }
}
