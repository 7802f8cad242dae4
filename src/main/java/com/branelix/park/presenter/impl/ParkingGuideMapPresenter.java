/*
 * Fetches the guide map for one floor of a site through CarModel and gives IParkingGuideMapView
 * only the map's parking-space list.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.ParkingGuideMapEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IParkingGuideMapView;
import com.branelix.park.model.ICarModel;
import com.branelix.park.model.impl.CarModel;
import com.branelix.park.presenter.IParkingGuideMapPresenter;

import io.reactivex.functions.Consumer;

public class ParkingGuideMapPresenter implements IParkingGuideMapPresenter {

    private ICarModel carModel;
    private IParkingGuideMapView view;

    public ParkingGuideMapPresenter(IParkingGuideMapView view) {
        this.view=view;
        carModel = new CarModel();
    }

    @Override
    public void getParkingGuideList(String siteId, int floor) {
        // The floor is passed through unchanged. Each call makes one request, and only its success
        // callback touches the view.
        carModel.getParkingGuideList(siteId, floor)
                .subscribe(new Consumer<ResponseBody<ParkingGuideMapEntity>>() {
                    @Override
                    public void accept(ResponseBody<ParkingGuideMapEntity> body) throws Exception {
                        // Only getParkingSpaces() of the map entity is bound; its other fields are
                        // not used here.
                        view.bindData(body.getData().getParkingSpaces());
                    }
                });
    }

}
