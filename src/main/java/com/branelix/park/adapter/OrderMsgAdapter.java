/*
 * Lists user messages with title, content and update time. The vBadge marker is shown only for
 * messages whose state is "0".
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.UserMsgEntity;

import java.util.List;

public class OrderMsgAdapter extends BaseQuickAdapter<UserMsgEntity , BaseViewHolder> {

    public OrderMsgAdapter(List<UserMsgEntity> data) {
        super(R.layout.item_order_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMsgEntity item) {
        helper.setText(R.id.vTitle , item.getTitle())
                .setText(R.id.vContent , item.getContent())
                .setText(R.id.vTime , item.getUpdateTime());

        // Calling equals on the literal keeps a null state from throwing; null or any other state
        // hides the badge. The hide branch resets recycled rows.
        if("0".equals(item.getState())){
            helper.setVisible(R.id.vBadge , true);
        } else helper.setVisible(R.id.vBadge , false);

    }
}
