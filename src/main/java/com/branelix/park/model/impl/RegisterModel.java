/*
 * Sends account registration and password reset requests through the UserApi endpoint object from
 * fitApi, each returned Observable subscribing on the io scheduler and emitting on the Android
 * main thread. register packs its arguments into a JSON body, while forgetPwd passes them to
 * UserApi as separate arguments.
 */
package com.branelix.park.model.impl;

import com.google.gson.JsonObject;
import com.branelix.park.api.UserApi;
import com.branelix.park.base.BaseModel;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.model.IRegisterModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/****************************************
 * 功能说明: com.branelix.park.model.impl 模块
 * 的Model实现类， 处理具体的业务逻辑
 ***************************************/
public class RegisterModel extends BaseModel implements IRegisterModel {


    /**
     * 注册
     *
     * @param userInfo
     * @param password
     * @param siteId
     * @param verificationCode
     * @param key
     * @return
     */
    @Override
    public Observable<ResponseBody<Boolean>> register(String userInfo, String password, String siteId, String verificationCode, String key) {

        // userInfo is sent under the key username and verificationCode under code; password and
        // key go out as given, with no checks or transformation in this method.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username", userInfo);
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("siteId", siteId);
        jsonObject.addProperty("code", verificationCode);
        jsonObject.addProperty("key", key);
        return fitApi(UserApi.class).register(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 忘记密码
     *
     * @param userInfo
     * @param password
     * @param phone
     * @param verificationCode
     * @param siteId
     * @return
     */
    @Override
    public Observable<ResponseBody> forgetPwd(String userInfo, String password, String phone, String verificationCode, String siteId) {
        // Besides the five caller values, always passes the fixed values true and 0 as the last
        // two UserApi arguments; callers of this method cannot change them.
        return fitApi(UserApi.class).forgetPwd(userInfo, password, phone, verificationCode, siteId, true, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
