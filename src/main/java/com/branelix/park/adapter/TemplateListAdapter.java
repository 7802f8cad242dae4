/*
 * Inflates item_template_list for each TemplateListBean, but convert binds no data, so every row
 * shows the layout exactly as declared.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.bean.TemplateListBean;

public class TemplateListAdapter extends BaseQuickAdapter<TemplateListBean, BaseViewHolder> {

    public TemplateListAdapter() {
        super(R.layout.item_template_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateListBean item) {

    }
}
