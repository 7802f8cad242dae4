/*
 * Reads and updates the user's profile through UserModel and uploads a file through FileModel,
 * reporting to IPersonInfoView. uploadFile passes only the first returned id to bindImage.
 * updateUserInfo calls updateSuccess only when the server's boolean data is true. The methods
 * share no state beyond the view and the two models.
 */
package com.branelix.park.presenter.impl;

import android.annotation.SuppressLint;

import com.google.gson.JsonObject;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.entity.UserEntity;
import com.branelix.park.iview.IPersonInfoView;
import com.branelix.park.model.IFileModel;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.FileModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.IPersonInfoPresenter;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class PersonInfoPresenter implements IPersonInfoPresenter {
    private IPersonInfoView view;
    private IUserModel userModel;
    private IFileModel fileModel;

    public PersonInfoPresenter(IPersonInfoView view) {
        this.view = view;
        this.userModel = new UserModel();
        this.fileModel = new FileModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getUserInfo(String userId) {
        userModel.getUserInfo(userId)
                .subscribe(new Consumer<ResponseBody<UserEntity>>() {
                    @Override
                    public void accept(ResponseBody<UserEntity> responseBody) throws Exception {
                        // The user entity is bound whole, without checking the response code.
                        view.bindData(responseBody.getData());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void uploadFile(String siteId, String userId, File file) {
        // The upload replies with a list of ids, and only the first one is used.
        fileModel.uploadFile(siteId, userId, file)
                .subscribe(body -> {
                    List<String> ids = body.getData();
                    // A null or empty list binds no image; for example, ["a1", "b2"] binds "a1".
                    if (ids != null && ids.size() > 0) {
                        view.bindImage(ids.get(0));
                    }
                });
    }

    @Override
    public void updateUserInfo(JsonObject params) {
        // params is sent exactly as the caller built it.
        userModel.updateUserInfo(params)
                .subscribe(new Consumer<ResponseBody<Boolean>>() {
                    @Override
                    public void accept(ResponseBody<Boolean> resp) throws Exception {
                        // A false result leaves the view unchanged. The Boolean is unboxed here,
                        // so the data must not be null.
                        if (resp.getData())  view.updateSuccess();
                    }
                });
    }
}
