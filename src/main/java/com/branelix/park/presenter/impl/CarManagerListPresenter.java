/*
 * Lists and deletes a user's cars through CarModel. Loaded lists go to bindCarEntity, and deletes
 * reach the view only for ret 200. Both calls show any request error's message as a short toast.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.CarEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.ICarManagerView;
import com.branelix.park.model.ICarModel;
import com.branelix.park.model.impl.CarModel;
import com.branelix.park.presenter.ICarManagerListPresenter;
import com.branelix.park.utils.toast.ToastUtils;

import io.reactivex.functions.Consumer;

public class CarManagerListPresenter implements ICarManagerListPresenter {

    private ICarManagerView mView;
    private ICarModel carModel;
    public CarManagerListPresenter(ICarManagerView view){
        this.mView = view;
        this.carModel = new CarModel();
    }
    @Override
    public void getCars(String userId, String token) {
        carModel.getCars(userId,token).subscribe(new Consumer<ResponseBody<PageResponseBody<CarEntity>>>() {
            @Override
            public void accept(ResponseBody<PageResponseBody<CarEntity>> pageResponseBodyResponseBody) throws Exception {
                // Assumes getData() is non-null; if this line throws, RxJava 2 routes the
                // exception to the error consumer below, which toasts its message.
                mView.bindCarEntity(pageResponseBodyResponseBody.getData().getList());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShortToast(throwable.getMessage());
            }
        });
    }

    @Override
    public void deleteCar(String userId, String carId) {
        carModel.deleteCar(userId, carId).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // Any other ret code is ignored, with no toast and no view call.
                if(responseBody.getRet() == 200){
                    mView.deleteCarSuccess(responseBody.getMsg());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShortToast(throwable.getMessage());
            }
        });
    }
}
