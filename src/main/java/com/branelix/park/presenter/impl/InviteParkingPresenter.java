/*
 * Backs the invite-parking screen with three independent requests on one UserModel: sending an
 * invitation, reading the user's liveness value and loading the village names for a site. Each
 * method subscribes once and forwards the reply's data straight to a matching view callback; none
 * of them shares state with the others or depends on a call order.
 */
package com.branelix.park.presenter.impl;

import com.branelix.park.entity.InviteParkingEntity;
import com.branelix.park.entity.LivenessEntity;
import com.branelix.park.entity.ResponseBody;
import com.branelix.park.entity.VillageEntity;
import com.branelix.park.iview.IInviteParkingView;
import com.branelix.park.model.IUserModel;
import com.branelix.park.model.impl.UserModel;
import com.branelix.park.presenter.IInviteParkingPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public class InviteParkingPresenter implements IInviteParkingPresenter {
    private IUserModel userModel = new UserModel();
    private IInviteParkingView view;

    public InviteParkingPresenter(IInviteParkingView v) {
        this.view = v;
    }

    @Override
    public void inviteParking(String siteId, String userId,String ownerName,String ownerPhone,String ownerCityId,String ownerVillage,String ownerCommunity) {
        // The seven arguments go to the model in the order received; on reply the view gets the
        // InviteParkingEntity the server returned, not the inputs.
        userModel.inviteParking(siteId,userId,ownerName,ownerPhone,ownerCityId,ownerVillage,ownerCommunity)
                .subscribe(new Consumer<ResponseBody<InviteParkingEntity>>() {
                    @Override
                    public void accept(ResponseBody<InviteParkingEntity> inviteParkingEntityResponseBody) throws Exception {
                        view.inviteSuccess(inviteParkingEntityResponseBody.getData());
                    }
                });
    }

    @Override
    public void getLiveness(String siteId, String userId) {
        userModel.getLiveness(siteId,userId).subscribe(new Consumer<ResponseBody<LivenessEntity>>() {
            @Override
            public void accept(ResponseBody<LivenessEntity> livenessEntityResponseBody) throws Exception {
                // Only the liveness field of the LivenessEntity is passed on, not the whole
                // entity.
                view.bindLiveness(livenessEntityResponseBody.getData().getLiveness());
            }
        });
    }

    @Override
    public void getVillageNameList(String siteId, String userId) {
        userModel.getVillageNameList(siteId,userId).subscribe(new Consumer<ResponseBody<List<VillageEntity>>>() {
            @Override
            public void accept(ResponseBody<List<VillageEntity>> listResponseBody) throws Exception {
                // The list is forwarded as returned, so an empty list reaches bindVillages as
                // empty.
                view.bindVillages(listResponseBody.getData());
            }
        });
    }
}
