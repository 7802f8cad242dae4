/*
 * Inflates item_orders_goods_adapter for each OrderBean; convert sets no view from the order.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.bean.OrderBean;

public class FragmentOrderGoodsAdapter extends BaseQuickAdapter <OrderBean, BaseViewHolder>{
    public FragmentOrderGoodsAdapter() {
        super(R.layout.item_orders_goods_adapter);
    }

    @Override
    protected void convert(BaseViewHolder entity, OrderBean item) {

    }
}
