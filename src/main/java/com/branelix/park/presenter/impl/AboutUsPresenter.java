/*
 * Loads three kinds of content, each chosen by a type string, from UserModel and hands each
 * JsonObject payload to one view method, bindData. Each call subscribes straight to the model's
 * Observable and passes no error consumer, so in RxJava 2 a failed request goes to
 * RxJavaPlugins.onError rather than the view.
 */
package com.branelix.park.presenter.impl;

import com.google.gson.JsonObject;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IAboutUsView;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.IAboutUsPresenter;

import io.reactivex.functions.Consumer;

public class AboutUsPresenter implements IAboutUsPresenter {

    private IAboutUsView view;
    private IUserModel model;
    /**
     * The model is created here rather than passed in, so each presenter owns its own UserModel.
     */
    public AboutUsPresenter(IAboutUsView view){
        this.view = view;
        this.model = new UserModel();
    }
    @Override
    public void getData(String type) {

        model.aboutUs(type).subscribe(new Consumer<ResponseBody<JsonObject>>() {
            @Override
            public void accept(ResponseBody<JsonObject> body) throws Exception {
                // getData() is passed on as is, null included.
                view.bindData(body.getData());
            }
        });
    }

    @Override
    public void getUserSecretData(String type) {
        model.getUserSecretData(type).subscribe(new Consumer<ResponseBody<JsonObject>>() {
            @Override
            public void accept(ResponseBody<JsonObject> body) throws Exception {
                view.bindData(body.getData());
            }
        });
    }

    @Override
    public void getDeviceAgreement(String type) {

        model.getDeviceAgreement(type).subscribe(new Consumer<ResponseBody<JsonObject>>() {
            @Override
            public void accept(ResponseBody<JsonObject> jsonObjectResponseBody) throws Exception {
                view.bindData(jsonObjectResponseBody.getData());
            }
        });
    }
}
