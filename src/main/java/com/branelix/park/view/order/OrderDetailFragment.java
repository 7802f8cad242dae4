/*
 * Fragment titled "订单详情" that supplies the activity_chezhu_order_details layout to its base class
 * and does nothing extra in init.
 */
package com.branelix.park.view.order;

import com.branelix.park.R;
import com.branelix.park.annotation.TitleBar;
import com.branelix.park.base.BaseFragmentV2;

@TitleBar(title = "订单详情")
public class OrderDetailFragment extends BaseFragmentV2 {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chezhu_order_details;
    }

    @Override
    protected void init() {

    }
}
