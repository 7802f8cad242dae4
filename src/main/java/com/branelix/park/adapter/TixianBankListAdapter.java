/*
 * Inflates item_tixian_banklist once per TemplateListBean; convert leaves the row untouched, so
 * each row shows only the layout's own content.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.bean.TemplateListBean;

public class TixianBankListAdapter extends BaseQuickAdapter<TemplateListBean, BaseViewHolder> {
    public TixianBankListAdapter() {
        super(R.layout.item_tixian_banklist);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateListBean item) {

    }
}
