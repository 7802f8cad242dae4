/*
 * Checks the chosen times, then saves lock settings through UserModel. Each reply shows the server
 * message as a toast and then calls the view's saveSuccess.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.ICompleteDateView;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.ICompleteDataPresenter;
import com.branelix.park.utils.toast.ToastUtils;

import io.reactivex.functions.Consumer;

public class CompleteDataPresenter implements ICompleteDataPresenter {

    private IUserModel model;
    private ICompleteDateView view;
    public CompleteDataPresenter(ICompleteDateView view){
        this.model = new UserModel();
        this.view = view;
    }
    @Override
    public void saveLockInfo(String userId, int lockStyle, String lockId, String startTime, String endTime, boolean flag) {
       // startTime and endTime must not be null, since equals is called on them; if either is
       // empty, the method shows a toast and sends no request.
       if(startTime.equals("") || endTime.equals("")){
           ToastUtils.showShortToast("请选择时间");
           return;
       }
        model.saveLockInfo(userId,lockStyle,lockId,startTime,endTime,flag)
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The toast and saveSuccess both run for every reply, whatever its ret
                        // code.
                        ToastUtils.showShortToast(responseBody.getMsg());
                        view.saveSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Nothing was saved; the view stays as it is.
                    }
                });

    }

}
