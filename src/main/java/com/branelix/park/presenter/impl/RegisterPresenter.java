/*
 * Drives the register and reset-password screens: getCode starts a resend countdown on the view
 * while requesting a verification code and hands the returned key to the view, and register and
 * forgetPwd submit phone, password, name, key and code through the register model. Feedback
 * reaches the view only as toasts, label text and button state, and no subscription is kept for
 * disposal.
 */
package com.branelix.park.presenter.impl;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.google.gson.JsonObject;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IRegisterView;
import com.branelix.park.model.ICodeModel;
import com.branelix.park.model.IRegisterModel;
import com.branelix.park.model.impl.CodeModel;
import com.branelix.park.model.impl.RegisterModel;
import com.branelix.park.presenter.IRegisterPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RegisterPresenter implements IRegisterPresenter {
    private IRegisterView mView;
    private ICodeModel mCodeModel;
    private IRegisterModel mRegisterModel;

    public RegisterPresenter(IRegisterView mView) {
        this.mView = mView;
        mCodeModel = new CodeModel();
        mRegisterModel = new RegisterModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getCode(String phone, String type) {
        // The countdown and the code request run side by side, so the button stays disabled for
        // the whole countdown whatever the request returns. interval(0, 1s) emits 0, 1, 2 and so
        // on, the first at once and then one each second; take(61) keeps 0..60 and map turns them
        // into 60..0.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(61)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> {
                    // Disabling happens on subscribe, before the first tick is shown.
                    mView.clickAble(false);
                }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Long aLong) {
                mView.text("重获(" + aLong + ")");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // Runs after the tick showing 0, restoring the button and its original label.
                mView.clickAble(true);
                mView.text("获取验证码");
            }
        });
        mCodeModel.getCode(phone, type)
                .subscribe(new Consumer<ResponseBody<JsonObject>>() {
                    @Override
                    public void accept(ResponseBody<JsonObject> jsonObjectResponseBody) throws Exception {
                        // JsonElement.toString gives JSON text, so a string key arrives wrapped in
                        // double quotes, which are stripped before binding.
                        String key = jsonObjectResponseBody.getData().get("key").toString();
                        mView.bindCodeKey(key.replace("\"", ""));
                    }
                }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    @Override
    public void register(String phone, String password, String key, String code, String name) {
        // The model takes name before key and code, unlike this method's parameter order.
        mRegisterModel.register(phone,password,name,key,code)
                .subscribe(new Consumer<ResponseBody<Boolean>>() {
                    @Override
                    public void accept(ResponseBody<Boolean> booleanResponseBody) throws Exception {
                        if (booleanResponseBody.getData()) {
                            // On success the view is cast to Activity and finished, so the view
                            // must be an Activity.
                            mView.toast("注册成功");
                            ((Activity) mView).finish();
                        } else {
                            mView.toast(booleanResponseBody.getMsg());
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void forgetPwd(String phone, String password, String key, String name, String code) {
        // Arguments reach the model as phone, password, code, name, key; only a ret of 200
        // produces a message.
        mRegisterModel.forgetPwd(phone, password, code, name, key)
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (responseBody.getRet()==200){
                            mView.toast("密码找回成功");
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
