/*
 * Sends a new car to CarModel and tells the view only when the server answers with ret 200; any
 * other code, or a failed request, reaches no view method.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.AddCarEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IAddCarView;
import com.branelix.park.model.ICarModel;
import com.branelix.park.model.impl.CarModel;
import com.branelix.park.presenter.IAddCarPresenter;

import io.reactivex.functions.Consumer;

public class AddCarPresenter implements IAddCarPresenter {
    private IAddCarView mView;
    private ICarModel carModel;
    public AddCarPresenter(IAddCarView view){
        this.mView = view;
        this.carModel = new CarModel();
    }
    @Override
    public void addCar(AddCarEntity entity) {
        carModel.addCar(entity).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // 200 is the only code checked, so a reply with any other ret ends here with no
                // feedback.
                if(responseBody.getRet() == 200){
                    mView.addSuccess();
                }
            }
        });
    }
}
