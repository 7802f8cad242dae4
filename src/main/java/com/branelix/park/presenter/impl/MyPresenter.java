/*
 * Loads the profile screen's data with two requests started together. getUserDetail sends the user
 * details to the view with the reply's msg and, only after that reply, binds the given push id for
 * the user; it also asks whether the user owns a parking space and tells the view true or false.
 * Errors from either top-level request are only printed.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.ResponseBody;
import com.branelix.park.entity.UserDetailEntity;
import com.branelix.park.iview.IMyView;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.IMyPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MyPresenter implements IMyPresenter {
    private IUserModel model;
    private IMyView view;

    public MyPresenter(IMyView view) {
        this.view = view;
        model = new UserModel();
    }

    @Override
    public void getUserDetail(final String userId, final String siteId,final String jpushId) {
        model.getUserDetail(userId, siteId).subscribe(new Observer<ResponseBody<UserDetailEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody<UserDetailEntity> body) {
                UserDetailEntity data = body.getData();
                view.bindData(data, body.getMsg());
                //绑定极光id
                model.bindJPush(userId, siteId, jpushId).subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {

                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });

        // Started right after the user-detail request without waiting for its reply.
        model.isParkingOwer(userId, siteId).subscribe(new Observer<ResponseBody<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody<Integer> body) {
                // getData() is an Integer unboxed for the comparison; a null data counts as not owner.
                // Only exactly 1 counts as owner.
                if (body.getData() != null && body.getData() == 1) {
                    view.bindParkingOwner(true);
                } else {
                    view.bindParkingOwner(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
