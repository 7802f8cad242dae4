/*
 * Shows the name of each SearchContentBean in the single text view of an item_search row; no child
 * clicks are registered here.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.bean.SearchContentBean;

public class SearchAdapter extends BaseQuickAdapter<SearchContentBean, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.item_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchContentBean item) {
        helper.setText(R.id.item_search_text,item.getName());

    }
}
