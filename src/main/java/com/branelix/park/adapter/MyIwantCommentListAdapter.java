/*
 * Lists CommentEntity rows with the spot's village name, lot, start time and end time. Taps on the
 * comment button go to the child click listener.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.CommentEntity;

public class MyIwantCommentListAdapter extends BaseQuickAdapter<CommentEntity , BaseViewHolder> {

    public MyIwantCommentListAdapter() {
        super(R.layout.item_my_iwantcomment_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {
        helper.addOnClickListener(R.id.textview_iwantcomment);
        // When the item or its parking space is null, the four text views keep whatever the layout
        // or an earlier binding left in them.
        if(item != null && item.getYoyoParkingspace() != null) {
            helper.setText(R.id.vTitle, item.getYoyoParkingspace().getVillageName())
                    .setText(R.id.vCarSpaceId, "车位:" + item.getYoyoParkingspace().getParkingLot())
                    .setText(R.id.vStartTime, "开始时间:" + item.getStartTime())
                    .setText(R.id.vEndTime, "结束时间:" + item.getEndTime());
        }
    }
}
