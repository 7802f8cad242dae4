/*
 * Shows each String option as the text of an item_choose_options row.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;

public class ChooseOptionsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChooseOptionsAdapter() {
        super(R.layout.item_choose_options);
    }

    @Override
    protected void convert(BaseViewHolder entity, String item) {
        entity.setText(R.id.item_choose_options_tv, item);
    }

}
