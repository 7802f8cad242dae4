/*
 * Manages the user's own parking spaces through CarModel: listing them, deleting one, and changing
 * its shared and usable flags. The list goes straight to IParkListView. A delete is reported only
 * when ret is 200. The status change sends its request and ignores the reply.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.ParkEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IParkListView;
import com.branelix.park.model.ICarModel;
import com.branelix.park.model.impl.CarModel;
import com.branelix.park.presenter.IParkListPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ParkListPresenter implements IParkListPresenter {
    private IParkListView mView;
    private ICarModel carModel;

    public ParkListPresenter(IParkListView v) {
        mView = v;
        carModel = new CarModel();
    }

    @Override
    public void getParks(String siteId, String userId) {
        carModel.getParks(siteId, userId)
                .subscribe(new Consumer<ResponseBody<List<ParkEntity>>>() {
                    @Override
                    public void accept(ResponseBody<List<ParkEntity>> body) throws Exception {
                        // The whole list in the response data is bound; no filtering happens here.
                        mView.bindData(body.getData());
                    }
                });
    }

    @Override
    public void deletePark(int plateId, String userId) {
        carModel.deletePark(plateId, userId)
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        // Only a ret of exactly 200 counts as success; any other code leaves the
                        // view untouched.
                        if (body.getRet() == 200)
                            mView.deleteSuccess();
                    }
                });
    }

    @Override
    public void changeParkingStatus(String userId, int parkingSpaceId, boolean isShared,
            boolean isUseful) {
        // The space id is turned into a string by concatenation, so 42 becomes "42". The callback
        // is empty, so the view is not updated after the change.
        carModel.sharePark(userId, "" + parkingSpaceId, isShared, isUseful)
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {

                    }
                });
    }
}
