/*
 * Multi-type image grid: type 0 uses select_image and type 1 uses item_image_select, and Glide
 * loads the file path for type 1 rows only. The constructor and setNewData each append an entity
 * built from an empty string after the given data.
 */
package com.branelix.park.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.ImageSelectEntity;

import java.util.List;

public class ImageSelectAdapter extends BaseMultiItemQuickAdapter<ImageSelectEntity, BaseViewHolder> {
    public ImageSelectAdapter(List<ImageSelectEntity> data) {
        // The list passed in is extended in place by the append that follows.
        super(data);
        //默认选择图片
        getData().add(new ImageSelectEntity(""));
        addItemType(0, R.layout.select_image);
        addItemType(1, R.layout.item_image_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageSelectEntity item) {
        // Type 0 rows keep their static layout, so only type 1 needs a loaded image.
        if (item.getItemType() == 1) {
            Glide.with(helper.getConvertView().getContext())
                    .load(item.getFilePath())
                    .into((ImageView) helper.itemView.findViewById(R.id.vImage));
        }
    }

    @Override
    public void setNewData(List<ImageSelectEntity> data) {
        // This appends to the caller's list before handing it to the base adapter.
        data.add(new ImageSelectEntity(""));
        super.setNewData(data);
    }

    class ImageSelectViewHolder extends BaseViewHolder {
        private ImageView vImage;
        public ImageSelectViewHolder(View v) {
            super(v);
            vImage = v.findViewById(R.id.vImage);
        }
    }

}
