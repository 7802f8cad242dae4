/*
 * Shows the title of each ServiceRuleBean in the text_name view of an item_service_rule row;
 * nothing else in the bean is bound and no clicks are registered.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.bean.ServiceRuleBean;

public class ServiceRulesAdapter extends BaseQuickAdapter<ServiceRuleBean, BaseViewHolder> {
    public ServiceRulesAdapter() {
        super(R.layout.item_service_rule);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceRuleBean item) {
        helper.setText(R.id.text_name,item.getTitle());
    }
}
