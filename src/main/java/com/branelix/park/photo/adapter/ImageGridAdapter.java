/*
 * Grid cells for multi-image picking. A selected cell shows its 1-based position in the caller's
 * drr path list over a dimming overlay, and an unselected cell shows neither. setData swaps in a
 * new list and redraws every cell, so the numbers follow the current order of drr. Taps on the
 * image and on the cell area are reported as child clicks for the activity to handle.
 */
package com.branelix.park.photo.adapter;

import android.graphics.Color;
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
 * 多图选择
 */

public class ImageGridAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {
    private List<String> drr;

    public ImageGridAdapter(List<ImageItem> dataList, List<String> drr) {
        super(R.layout.item_image_grid, dataList);
        this.drr = drr;
    }

    public void setData(List<String> drr){
        this.drr  = drr;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        // The number comes from matching paths against drr, so a path at index 2 shows "3".
        if (item.isSelected()){
            for (int i=0;i<drr.size();i++){
                if (item.getImagePath().equals(drr.get(i))){
                    helper.setText(R.id.item_image_grid_tv_num,(i+1)+"")
                            .setBackgroundColor(R.id.item_image_grid_text,Color.argb(80, 0, 0, 0));
                    helper.getView(R.id.item_image_grid_tv_num).setSelected(true);
                }
            }
        }else {
            // Cells are recycled, so this branch resets the number, the overlay and the selected
            // state that the selected branch sets.
            helper.setText(R.id.item_image_grid_tv_num,"")
                    .setBackgroundColor(R.id.item_image_grid_text,Color.argb(0,0,0,0));
            helper.getView(R.id.item_image_grid_tv_num).setSelected(false);
        }
        helper.addOnClickListener(R.id.item_image_grid_iv)
                .addOnClickListener(R.id.item_image_grid_rl);
        Glide.with(MyApplication.getInstance()).load(item.getImagePath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The item is marked as failed. Returning false lets Glide still apply its
                        // normal failure handling to the view.
                        item.setError(true);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into((ImageView) helper.getView(R.id.item_image_grid_iv));

    }
}
