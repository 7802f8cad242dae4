/*
 * Serves two views: a paged parking-point list from CarModel for IParkingPointView, and a nearby
 * place search from MapModel for an optional IMapSearchView. The list uses the inherited
 * getPageIndex with isRefresh and a page size of 10. The search uses a fixed keyword around the
 * given coordinates. The one-argument constructor leaves searchView null, and then
 * getNearlyParkPoint drops its results.
 */
package com.branelix.park.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.branelix.park.base.BasePresenter;
import com.branelix.park.entity.MapSearchNearlyEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ParkingPointEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IMapSearchView;
import com.branelix.park.iview.IParkingPointView;
import com.branelix.park.model.ICarModel;
import com.branelix.park.model.IMapModel;
import com.branelix.park.model.impl.CarModel;
import com.branelix.park.model.impl.MapModel;
import com.branelix.park.presenter.IParkingPointListPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ParkingPointListPresenter extends BasePresenter implements IParkingPointListPresenter {

    private ICarModel carModel;
    private IMapModel mapModel;
    private IParkingPointView view;
    /**
     * Set only by the two-argument constructor; it is null otherwise.
     */
    private IMapSearchView searchView;

    /**
     * With this constructor, getNearlyParkPoint still sends its request, but the null check drops
     * the results.
     */
    public ParkingPointListPresenter(IParkingPointView view) {
        this.carModel = new CarModel();
        mapModel = new MapModel();
        this.view = view;
    }

    public ParkingPointListPresenter(IParkingPointView view, IMapSearchView searchView) {
        this.carModel = new CarModel();
        mapModel = new MapModel();
        this.view = view;
        this.searchView = searchView;
    }

    @Override
    public void getParkingPointList(String siteId, String userId, String plateNo,
            double longitude, double latitude, double distance, boolean isRefresh) {
        // The plate, position and distance filter are sent together with the page index and a
        // fixed page size of 10.
        carModel.getParkingPointList(siteId, userId, plateNo, longitude, latitude, distance,
                getPageIndex(isRefresh), 10)
                .subscribe(new Consumer<ResponseBody<PageResponseBody<ParkingPointEntity>>>() {
                    @Override
                    public void accept(ResponseBody<PageResponseBody<ParkingPointEntity>> body)
                            throws Exception {
                        // The full response is logged as JSON at error level before binding.
                        Log.e("ParkingPointListP", "getParkingPointList.accept=" + new Gson().toJson(body));
                        // Only getList() of the page body is bound to the parking view.
                        view.bindParkData(body.getData().getList());
                    }
                });

    }

    @Override
    public void getNearlyParkPoint(double longitude, double latitude) {
        // The search keyword is fixed, so only the longitude and latitude vary between calls.
        mapModel.searchNearly("停车场", longitude, latitude)
                .subscribe(new Observer<MapSearchNearlyEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MapSearchNearlyEntity resp) {
                        // The POI list is passed on as returned, without filtering.
                        List<MapSearchNearlyEntity.PoisBean> pois = resp.getPois();
                        // This null check is what lets a presenter built with the one-argument
                        // constructor call this method.
                        if (searchView != null) searchView.bindSearchNearlyData(pois);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Search failures are only printed; neither view is told.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
