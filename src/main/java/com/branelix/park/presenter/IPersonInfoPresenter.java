/*
 * Declares loading user info, submitting edits as a Gson JsonObject, and uploading a File for a
 * user to a given URL string.
 */
package com.branelix.park.presenter;

import com.google.gson.JsonObject;

import java.io.File;

public interface IPersonInfoPresenter {

    public void getUserInfo(String userId);
    /*提交用户信息*/
    public void updateUserInfo(JsonObject object);
    /****头像上传*/
    public void uploadFile(String urlStr, String userId, File file);
}
