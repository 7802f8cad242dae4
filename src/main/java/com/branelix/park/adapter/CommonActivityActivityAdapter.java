/*
 * Binds activity list rows: title, a date range and a thumbnail loaded with Glide.
 */
package com.branelix.park.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.bean.FindFragmentBean;

public class CommonActivityActivityAdapter extends BaseQuickAdapter<FindFragmentBean, BaseViewHolder> {
    public CommonActivityActivityAdapter() {
        super(R.layout.item_find_activity_adapter);
    }

    @Override
    protected void convert(BaseViewHolder entity, FindFragmentBean item) {
        // Both ends go through BaseMethod.getDateTime with the pattern yyyy-MM-dd and are joined
        // as "活动时间: start 至 end".
        entity.setText(R.id.activity_text, item.getTitle())
                .setText(R.id.activity_time, "活动时间: " + BaseMethod.getDateTime(item.getStarttime(), "yyyy-MM-dd") + " 至 " + BaseMethod.getDateTime(item.getEndtime(), "yyyy-MM-dd"));
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getThumb())).into((ImageView) entity.getView(R.id.activity_image));
    }

}
