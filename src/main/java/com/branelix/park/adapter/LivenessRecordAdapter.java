/*
 * Binds each LivenessEntity into an item_liveness_record row with its title and update time, and
 * its liveness value prefixed by "+", so 5 shows as "+5".
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.LivenessEntity;

public class LivenessRecordAdapter extends BaseQuickAdapter<LivenessEntity ,BaseViewHolder> {

    public LivenessRecordAdapter() {
        super(R.layout.item_liveness_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivenessEntity item) {
        helper.setText(R.id.vTitle,item.getTitle())
                .setText(R.id.vTime,item.getUpdateTime())
                .setText(R.id.vCount,"+" + item.getLiveness());
    }
}
