/*
 * Lists recent searches by name and registers the row's icon as a child click, so the host's
 * item-child click listener can tell an icon tap apart from a tap on the row.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.bean.SearchContentBean;

public class SearchRecentAdapter extends BaseQuickAdapter<SearchContentBean, BaseViewHolder> {
    public SearchRecentAdapter() {
        super(R.layout.item_search_recent);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchContentBean item) {
        helper.setText(R.id.item_search_recent_tv,item.getName()).addOnClickListener(R.id.item_search_recent_iv);
    }
}
