/*
 * Shows each car's plate number in an item_car_manager_list row, with two clickable child views.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.CarEntity;

public class CarManagerListAdapter extends BaseQuickAdapter<CarEntity, BaseViewHolder> {
    public CarManagerListAdapter() {
        super(R.layout.item_car_manager_list);
    }

    @Override
    protected void convert(BaseViewHolder entity, CarEntity item) {
        entity.setText(R.id.car_num, item.getCarPlateNumber());
        // Registers the look and delete views for the adapter's child click callback, so the host
        // tells them apart by view id.
        entity.addOnClickListener(R.id.vLook)
                .addOnClickListener(R.id.vDeleteCar);
    }

}
