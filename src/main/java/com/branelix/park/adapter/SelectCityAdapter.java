/*
 * Lists city names and hides the divider under the last row only.
 */
package com.branelix.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.bean.CityBean;

public class SelectCityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public SelectCityAdapter() {
        super(R.layout.item_select_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        // With 5 cities, position 4 equals size minus 1, so its line is hidden, while positions 0
        // to 3 keep theirs.
        helper.setText(R.id.item_tv_city,item.getName())
                .setVisible(R.id.item_selectcity_line,helper.getAdapterPosition()==(getData().size()-1)?false:true);
    }
}
