/*
 * Fills each item_address_select row with an AddressBean's name and address.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.bean.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public AddressAdapter() {
        super(R.layout.item_address_select);
    }


    @Override
    protected void convert(BaseViewHolder entity, AddressBean item) {
        entity.setText(R.id.address_name, item.getName())
                .setText(R.id.address_address, item.getAddress());

    }

}
