/*
 * Shows each String item inside the bracketed recent-pictures label of an item_image_bucket row,
 * always next to the same upload icon drawable.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;

/**
 * 下拉刷新适配器
 */

public class PullToRefreshAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PullToRefreshAdapter() {
        super(R.layout.item_image_bucket);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_image_bucket_tv, "最近图片（" + item + "）")
                .setImageResource(R.id.item_image_bucket_iv,R.drawable.icon_upload);
    }


}
