/*
 * Binds each MsgEntity into an item_message row, setting title, content and update time exactly as
 * given, with no formatting.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.MsgEntity;

public class MyMessageAdapter extends BaseQuickAdapter<MsgEntity, BaseViewHolder> {
    public MyMessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntity item) {
        helper.setText(R.id.tv_sysmsgTitle,item.getTitle())
        .setText(R.id.tv_content_sysmsg,item.getContent())
        .setText(R.id.tv_sysmsgTime,item.getUpdateTime());
    }
}
