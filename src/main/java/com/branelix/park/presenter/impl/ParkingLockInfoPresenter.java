/*
 * Looks up a parking space by site and equipment id through CarModel and hands the whole returned
 * entity to IParkingLockInfoView.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.ParkingInfoEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IParkingLockInfoView;
import com.branelix.park.model.ICarModel;
import com.branelix.park.model.impl.CarModel;
import com.branelix.park.presenter.IParkingLockInfoPresenter;

import io.reactivex.functions.Consumer;

public class ParkingLockInfoPresenter implements IParkingLockInfoPresenter {

    private ICarModel carModel;
    private IParkingLockInfoView view;

    public ParkingLockInfoPresenter(IParkingLockInfoView view) {
        this.view=view;
        carModel = new CarModel();
    }

    @Override
    public void getSparkSpaceInfo(String siteId, String equipmentId) {
        // One request per call; the view is called only from the success callback.
        carModel.getSparkSpaceInfo(siteId, equipmentId)
                .subscribe(new Consumer<ResponseBody<ParkingInfoEntity>>() {
                    @Override
                    public void accept(ResponseBody<ParkingInfoEntity> body) throws Exception {
                        // The data is bound without checking the response code.
                        view.bindData(body.getData());
                    }
                });
    }

}
