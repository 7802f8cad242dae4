/*
 * Books a parking space in three ways, one per subscribePark overload. Each overload checks its
 * inputs, shows a toast when one is missing, and otherwise calls the matching
 * OrderModel.suscribePark. All three handle the reply the same way: ret 200 passes the message to
 * subscribeSuccess, ret 202 starts a user-detail lookup whose money value goes to balanceLow, and
 * any other code shows the server message. Request errors are only printed.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.ResponseBody;
import com.branelix.park.entity.UserDetailEntity;
import com.branelix.park.iview.IChezhuYuYueView;
import com.branelix.park.model.IOrderModel;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.OrderModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.IChezhuYuyuePresenter;
import com.branelix.park.utils.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ChezhuYuyuePresenter implements IChezhuYuyuePresenter {
    /**
     * Sends the booking requests; one instance serves all three overloads.
     */
    private IOrderModel orderModel;
    /**
     * Used only by getBalance, after a booking returns ret 202.
     */
    private IUserModel model;
    private IChezhuYuYueView view;
    public ChezhuYuyuePresenter(IChezhuYuYueView view){
        this.view = view;
        this.orderModel = new OrderModel();
        this.model = new UserModel();
    }
    /**
     * Checks start time, end time and car in that order, so only the first missing one is
     * reported; a valid start with end ":00" shows the end-time prompt and sends nothing.
     */
    @Override
    public void subscribePark(String userId, String carSpaceId, int carType, String startTime, String endTime, String car, String carSpaceNumber) {
        // A start time of exactly ":00" counts as not chosen, the same as null; the end time below
        // is checked the same way.
        if (startTime != null && !startTime.equals(":00")) {
            if (endTime != null && !endTime.equals(":00")) {
                // The car must be non-null and non-empty before the request is sent.
                if (car != null && !car.equals("")) {
                    orderModel.suscribePark(userId,carSpaceId,carType,startTime,endTime,car,carSpaceNumber)
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {}
                                @Override
                                public void onNext(ResponseBody r) {
                                    if(r.getRet() == 200){
                                        view.subscribeSuccess(r.getMsg());
                                    }else if(r.getRet() == 202){
                                        getBalance(userId,carSpaceId);
                                    }else {
                                        ToastUtils.showShortToast(r.getMsg());
                                    }
                                }
                                @Override
                                public void onError(Throwable e) {e.printStackTrace();}
                                @Override
                                public void onComplete() {}
                            });
                } else {
                    ToastUtils.showShortToast("请选择车辆");
                }
            } else {
                ToastUtils.showShortToast("请选择结束时间");
            }
        } else {
            ToastUtils.showShortToast("请选择开始时间");
        }
    }

    @Override
    public void subscribePark(String userId, String cardSpaceId, int carType, String startTime, String endTime) {
        // Only the start time is checked in this overload, against null and empty; endTime goes to
        // the model as given.
        if (startTime != null && !startTime.equals("")) {
            orderModel.suscribePark(userId,cardSpaceId,carType,startTime,endTime)
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {}
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            if(responseBody.getRet() == 200){
                                view.subscribeSuccess(responseBody.getMsg());
                            }else if(responseBody.getRet() ==  202){
                                getBalance(userId,cardSpaceId);
                            }else {
                                ToastUtils.showShortToast(responseBody.getMsg());
                            }
                        }
                        @Override
                        public void onError(Throwable e) {e.printStackTrace();}
                        @Override
                        public void onComplete() {}
                    });
        } else {
            ToastUtils.showShortToast("请选择车辆");
        }
    }

    @Override
    public void subscribePark(String userId, int carType, String car, String cardSpaceId) {
        // Only the car is checked here, against null and empty.
        if (car != null && !car.equals("")) {
            orderModel.suscribePark(userId,cardSpaceId,carType,car)
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {}
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            if(responseBody.getRet() == 200){
                                view.subscribeSuccess(responseBody.getMsg());
                            }else if(responseBody.getRet() ==  202){
                                getBalance(userId,cardSpaceId);
                            }else {
                                ToastUtils.showShortToast(responseBody.getMsg());
                            }
                        }
                        @Override
                        public void onError(Throwable e) {e.printStackTrace();}
                        @Override
                        public void onComplete() {}
                    });
        } else {
            ToastUtils.showLongToast("请选择车辆");
        }
    }

    /**
     * Looks up user detail and passes its money string to balanceLow; a failed lookup is only
     * printed, so the view gets no balance.
     */
    private void getBalance(String userId,String cardSpaceId){
        model.getUserDetail(userId,cardSpaceId).subscribe(new Consumer<ResponseBody<UserDetailEntity>>() {
            @Override
            public void accept(ResponseBody<UserDetailEntity> userDetailEntityResponseBody) throws Exception {
                // A reply without data would throw here, and RxJava 2 sends that exception to the
                // printing error consumer below.
                String money = userDetailEntityResponseBody.getData().getMoney();
                view.balanceLow(money);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }
}
