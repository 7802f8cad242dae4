/*
 * Loads a user's parking revenue summary for a site and passes it to the view. getParkingRevenue
 * logs its arguments, subscribes to IUserModel.getParkingRevenue, logs the full reply serialised
 * by Gson and hands only the body's data to bindParkRevenue.
 */
package com.branelix.park.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.branelix.park.entity.ParkRevenueEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IParkRevenueView;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.IMyParkingRevenuePresenter;

import io.reactivex.functions.Consumer;

public class MyParkingRevenuePresenter implements IMyParkingRevenuePresenter {
    private IUserModel userModel = new UserModel();
    private IParkRevenueView view;

    public MyParkingRevenuePresenter(IParkRevenueView v) {
        this.view = v;
    }

    @Override
    public void getParkingRevenue(String siteId, String userId) {
        Log.e("MyParkingRevenueP","getParkingRevenue.siteId=" + siteId + " userId=" + userId);
        userModel.getParkingRevenue(siteId,userId).subscribe(new Consumer<ResponseBody<ParkRevenueEntity>>() {
            @Override
            public void accept(ResponseBody<ParkRevenueEntity> parkBodyResponseBody) throws Exception {
                // The JSON log covers the whole reply, msg included, while the view gets only
                // getData().
                Log.e("MyParkingRevenueP","getParkingRevenue.accept.responseBody=" + new Gson().toJson(parkBodyResponseBody));
                view.bindParkRevenue(parkBodyResponseBody.getData());
            }
        });
    }
}
