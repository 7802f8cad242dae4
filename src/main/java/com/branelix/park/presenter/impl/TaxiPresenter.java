/*
 * Loads the taxi screen's data through the user and car models and passes it to the view: the
 * user's spots as received, ads split into two columns, and a flag saying whether the user has any
 * car. Each request subscribes on its own and does not depend on the others, so they can be issued
 * in any order.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.AdEntity;
import com.branelix.park.entity.CarEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.ITaxiView;
import com.branelix.park.model.ICarModel;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.CarModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.ITaxiPresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TaxiPresenter implements ITaxiPresenter {
    private IUserModel userModel;
    private ICarModel carModel;
    private ITaxiView view;

    public TaxiPresenter(ITaxiView view) {
        userModel = new UserModel();
        carModel = new CarModel();
        this.view = view;
    }

    @Override
    public void getUserSpots(String phone, String token) {
        userModel.getUserSpots(phone, token)
                .subscribe(new Consumer<ResponseBody<List<UserSpotEntity>>>() {
                    @Override
                    public void accept(ResponseBody<List<UserSpotEntity>> listResponseBody) throws Exception {
                        // The spot list is handed over as returned, with no filtering.
                        view.bindData(listResponseBody.getData());
                    }
                });
    }

    @Override
    public void getAd(String position) {
        userModel.getAd(position)
                .subscribe(new Consumer<ResponseBody<List<AdEntity>>>() {
                    @Override
                    public void accept(ResponseBody<List<AdEntity>> listResponseBody) throws Exception {
                        // Ads are partitioned by type: exactly "1" goes to the left list and any
                        // other value goes to the right. For types 1, 2, 1 the view gets two left
                        // ads and one right ad, and each list keeps the server's order.
                        List<AdEntity> data = listResponseBody.getData();
                        ArrayList<AdEntity> leftAds = new ArrayList<>();
                        ArrayList<AdEntity> rightAds = new ArrayList<>();
                        for (AdEntity ad : data) {
                            if (ad.getType().equals("1")) {
                                leftAds.add(ad);
                            } else {
                                rightAds.add(ad);
                            }
                        }
                        view.bindAds(leftAds, rightAds);
                    }
                });
    }

    @Override
    public void getUserCars(String phone, String token) {
        carModel.getCars(phone, token)
                .subscribe(carEntityResponseBody -> {
                    List<CarEntity> cars = carEntityResponseBody.getData().getList();
                    // A null list and an empty list both count as no cars; one or more entries
                    // gives true.
                    if (cars != null && cars.size()>0){
                        view.hasCars(true);
                    }else {
                        view.hasCars(false);
                    }
                });
    }
}
