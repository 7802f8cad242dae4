/*
 * Inflates item_common_helper for each String item; convert sets no view from the item.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;

public class BaseRecycleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BaseRecycleAdapter() {
        super(R.layout.item_common_helper);
    }

    @Override
    protected void convert(BaseViewHolder entity, String item) {

    }
}
