/*
 * Declares requesting a verification code by phone and type, plus register and forgetPwd, which
 * take the same five fields: phone, country code, code, password and role id.
 */
package com.branelix.park.presenter;

public interface IRegisterPresenter {

    public void getCode(String phone, String type);
    /*注册操作*/
    public void register(String phone, String countryCode, String verity_code, String userPwd, String roleId);
    /*忘记密码*/
    public void forgetPwd(String phone, String countryCode, String verity_code, String userPwd, String roleId);
}
