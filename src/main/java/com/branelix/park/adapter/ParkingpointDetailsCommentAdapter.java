/*
 * Fills one comment row per CommentItemEntity with the avatar image loaded through Glide, the star
 * rating, the user name, the time and the comment text.
 */
package com.branelix.park.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.CommentItemEntity;

public class ParkingpointDetailsCommentAdapter extends BaseQuickAdapter<CommentItemEntity, BaseViewHolder> {
    public ParkingpointDetailsCommentAdapter() {
        super(R.layout.item_parkingpoint_detaisl_comment);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentItemEntity item) {
        ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.vImage);
        // Glide takes the context of the row's own view, so the image load is tied to that view's
        // context.
        Glide.with(helper.getConvertView().getContext()).load(item.getParkingUserImg()).into(imageView);
        RatingBar ratingBar = (RatingBar) helper.itemView.findViewById(R.id.vScore);

        // The rating is set from getParkingStar, so the number of filled stars drawn follows
        // the item.
        ratingBar.setRating(item.getParkingStar());
        // Time and text are prefixed with an empty string, which turns non-string values into
        // text; a null value becomes the word null.
        helper.setText(R.id.vName, item.getParkingUserName())
                .setText(R.id.vTime, "" + item.getParkingTime())
                .setText(R.id.vContent, "" + item.getParkingText());
    }
}
