/*
 * Loads a parking point's detail and its comments for IParkingPointDetailView, using CarModel for
 * the detail and CommentModel for the comments. getParkingDetail subscribes to both requests one
 * after the other without waiting for the first reply. Nothing here orders the bindData and
 * bindComments callbacks. Each one updates its own part of the view.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.CommentItemEntity;
import com.branelix.park.entity.PageResponseBody;
import com.branelix.park.entity.ParkingPointDetailEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.iview.IParkingPointDetailView;
import com.branelix.park.model.ICarModel;
import com.branelix.park.model.ICommentModel;
import com.branelix.park.model.impl.CarModel;
import com.branelix.park.model.impl.CommentModel;
import com.branelix.park.presenter.IParkingPointDetailPresenter;

import io.reactivex.functions.Consumer;

public class ParkingPointDetailPresenter implements IParkingPointDetailPresenter {
    private IParkingPointDetailView view;
    private ICarModel carModel;
    private ICommentModel commentModel;

    public ParkingPointDetailPresenter(IParkingPointDetailView view) {
        this.view = view;
        carModel = new CarModel();
        commentModel = new CommentModel();
    }

    @Override
    public void getParkingDetail(String siteId, String parkId) {
        // The detail entity is bound whole, with no check of the response code.
        carModel.getParkingDetail(siteId,parkId)
                .subscribe(new Consumer<ResponseBody<ParkingPointDetailEntity>>() {
                    @Override
                    public void accept(ResponseBody<ParkingPointDetailEntity> body) throws Exception {
                        view.bindData(body.getData());
                    }
                });
        // The second request starts right after the first is subscribed, not from within its
        // callback. No page index is passed, so repeat calls ask for the same comment list.
        commentModel.getCommentList(siteId,parkId)
                .subscribe(new Consumer<ResponseBody<PageResponseBody<CommentItemEntity>>>() {
                    @Override
                    public void accept(ResponseBody<PageResponseBody<CommentItemEntity>> body) throws Exception {
                        // Only getList() of the comment page reaches the view.
                        view.bindComments(body.getData().getList());
                    }
                });
    }
}
