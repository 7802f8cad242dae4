package com.branelix.park.model;

import com.branelix.park.entity.ResponseBody;

import io.reactivex.Observable;

/**
 * register reports its outcome as a Boolean in data. forgetPwd returns an untyped body, so callers
 * can read only the envelope.
 */
public interface IRegisterModel {
    /**
     * 账号注册
     *
     * @param tel
     * @param nickname
     * @param payPassword
     * @param confirmPassword
     * @param inviteCode
     * @return
     */
    Observable<ResponseBody<Boolean>> register(String tel, String nickname, String payPassword, String confirmPassword, String inviteCode);

    /**
     * 忘记密码
     *
     * @param tel
     * @param payPassword
     * @param confirmPassword
     * @param payPassword1
     * @param msg
     * @return
     */
    Observable<ResponseBody> forgetPwd(String tel, String payPassword, String confirmPassword, String payPassword1, String msg);
}
