/*
 * Shows one item_invite row per InviteParkingEntity with only its invitation code. The list passed
 * to the constructor becomes the adapter's starting data.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.InviteParkingEntity;

import java.util.List;

public class InviteAdapter extends BaseQuickAdapter<InviteParkingEntity, BaseViewHolder> {


    public InviteAdapter(List<InviteParkingEntity> data) {
        super(R.layout.item_invite, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteParkingEntity item) {
        helper.setText(R.id.vName, item.getInvitationCode());
    }
}
