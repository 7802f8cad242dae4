/*
 * Binds each PayBean into an item_income row showing its type, its income time formatted by
 * BaseMethod.getStandardDate3, and a signed amount whose color follows the same updown flag.
 */
package com.branelix.park.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.bean.PayBean;
import com.branelix.park.utils.UIUtils;

public class IncomeAdapter extends BaseQuickAdapter<PayBean , BaseViewHolder> {


    public IncomeAdapter() {
        super(R.layout.item_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayBean item) {
        // An updown of "1" gives a full-width plus and the red color. Anything else, null
        // included, gives a full-width minus and the dark text color. For example, updown "1" with
        // amount 20 shows "＋ 20".
        helper.setText(R.id.text_name,item.getType())
                .setText(R.id.text_time, BaseMethod.getStandardDate3(item.getIncometime()))
                .setText(R.id.text_content,(TextUtils.equals("1",item.getUpdown()) ? "＋ " : "－ ")+item.getAmount())
                .setTextColor(R.id.text_content, UIUtils.getColor(TextUtils.equals("1",item.getUpdown()) ? R.color.background_red : R.color.text_black_121212));
    }

}
