/*
 * Grid cells for single-image picking. The cells reuse the multi-pick layout but hide the number
 * badge and report taps on the thumbnail only, so the activity gets one child click for the chosen
 * image. A thumbnail that fails to load is flagged on its item through setError.
 */
package com.branelix.park.photo.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.photo.bean.ImageItem;

import java.util.List;

/**
 * 单图选择
 */

public class PmageGridAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {


    public PmageGridAdapter(List<ImageItem> dataList) {
        super(R.layout.item_image_grid, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        Glide.with(MyApplication.getInstance()).load(item.imagePath)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Both callbacks return false, so Glide still places the image, or applies
                        // its failure handling, on the view as usual. The listener only records
                        // failures.
                        item.setError(true);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into((ImageView) helper.getView(R.id.item_image_grid_iv));
        // Unlike ImageGridAdapter, this adapter registers no click on the cell area and sets no
        // overlay.
        helper.setVisible(R.id.item_image_grid_tv_num,false)
                .addOnClickListener(R.id.item_image_grid_iv);
    }
}
