/*
 * Draws expandable question rows. Each item's showContent flag decides whether the answer is shown
 * and which arrow is drawn, and tapping the title flips the flag.
 */
package com.branelix.park.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.bean.CommonProblemListBean;

public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblemListBean, BaseViewHolder> {
    public CommonProblemAdapter() {
        super(R.layout.item_common_problem);
    }

    @Override
    protected void convert(final BaseViewHolder entity, final CommonProblemListBean item) {
        entity.setText(R.id.problem, item.getProblem())
                .setText(R.id.answer, item.getAnswer());
        final View linear_content = entity.getView(R.id.linear_content);
        final ImageView image_arrow = entity.getView(R.id.image_arrow);
        // The view state is set in both branches, because recycled rows may still show the
        // previous item's state.
        if (item.isShowContent()) {
            image_arrow.setImageResource(R.drawable.common_problem_uparrow);
            linear_content.setVisibility(View.VISIBLE);
        } else {
            image_arrow.setImageResource(R.drawable.common_problem_downarrow);
            linear_content.setVisibility(View.GONE);
        }
        View linear_title = entity.getView(R.id.linear_title);
        // A new listener is attached on each bind and captures the current item. It flips that
        // item's flag and rebinds the whole list, and the next bind draws the new state.
        linear_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isShowContent = item.isShowContent();
                item.setShowContent(!isShowContent);
                notifyDataSetChanged();
            }
        });
    }
}
