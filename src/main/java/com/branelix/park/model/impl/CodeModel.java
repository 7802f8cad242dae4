/*
 * Passes the SMS code requests (sending a code to a phone number and checking a code the user
 * entered) straight to ICommonApi. Both calls run on the IO scheduler and report on the Android
 * main thread.
 */
package com.branelix.park.model.impl;

import com.google.gson.JsonObject;
import com.branelix.park.api.ICommonApi;
import com.branelix.park.base.BaseModel;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.model.ICodeModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CodeModel extends BaseModel implements ICodeModel {

    @Override
    public Observable<ResponseBody<JsonObject>> getCode(String validType, String tel) {
        // No request body is built: validType and tel go to the API method as separate arguments,
        // so their encoding is decided by ICommonApi.
        return fitApi(ICommonApi.class)
                .getCode(validType, tel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> checkCode(String validType, String validCode) {
        return fitApi(ICommonApi.class)
                .checkCode(validType, validCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
