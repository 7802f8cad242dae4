/*
 * Renders each CityBean name as a spannable string. Selected cities get a blue, bold span over the
 * whole name, and other cities get a black, normal one. The view's selected state is then set to
 * match.
 */
package com.branelix.park.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.bean.CityBean;
import com.branelix.park.utils.UIUtils;

public class SelectRectCityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    public SelectRectCityAdapter() {
        super(R.layout.item_select_rentcity);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        // A null or empty name becomes an empty string. Each span end below uses the same check,
        // so in that case the spans run from 0 to 0.
        final SpannableString name = new SpannableString(TextUtils.isEmpty(item.getName()) ? "" : item.getName());

        //选中的
        if (item.isSelected()) {
            // For a name of length 7 the span covers 0 to 7, which is exactly the text built
            // above.
            name.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.background_blue)),
                    0, TextUtils.isEmpty(item.getName()) ? 0 : item.getName().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            name.setSpan(new StyleSpan(Typeface.BOLD), 0, TextUtils.isEmpty(item.getName()) ? 0 : item.getName().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //未选中的
        else {
            name.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.text_black_121212)),
                    0, TextUtils.isEmpty(item.getName()) ? 0 : item.getName().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            name.setSpan(new StyleSpan(Typeface.NORMAL), 0, TextUtils.isEmpty(item.getName()) ? 0 : item.getName().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        helper.setText(R.id.item_select_rentcity_tv,name);

        // Setting the selected state lets selector drawables or colors in the layout react to the
        // same flag used for the spans.
        helper.getView(R.id.item_select_rentcity_tv).setSelected(item.isSelected());
    }
}
