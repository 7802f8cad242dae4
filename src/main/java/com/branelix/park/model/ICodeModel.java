package com.branelix.park.model;

import com.google.gson.JsonObject;
import com.branelix.park.entity.ResponseBody;

import io.reactivex.Observable;

/**
 * Both calls take validType first. getCode answers with untyped JSON, and checkCode returns only
 * the response envelope.
 */
public interface ICodeModel {
    /**
     * 发送短信验证码
     *
     * @param validType
     * @param tel
     * @return
     */
    Observable<ResponseBody<JsonObject>> getCode(String validType, String tel);

    /**
     * 验证短信验证码
     *
     * @param validType
     * @param validCode
     * @return
     */
    Observable<ResponseBody> checkCode(String validType, String validCode);
}
