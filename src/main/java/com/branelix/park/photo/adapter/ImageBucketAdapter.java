/*
 * Renders each image bucket as a row in the album list. A row shows the bucket name with its image
 * count, a thumbnail taken from the bucket's first image, and a divider on every row except the
 * top one. The row area is registered as a child click, which TestPicActivity listens for to open
 * the bucket.
 */
package com.branelix.park.photo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.photo.bean.ImageBucket;

import java.util.List;

/**
 * 相册筛选
 */

public class ImageBucketAdapter extends BaseQuickAdapter<ImageBucket, BaseViewHolder> {

    public ImageBucketAdapter(List<ImageBucket> dataList) {
        super(R.layout.item_image_bucket, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBucket item) {
        // For example, a bucket named Camera holding 12 images reads "Camera(12)".
        helper.setVisible(R.id.item_image_bucket_linearLayout_dividerLine,helper.getAdapterPosition() != 0)
                .setText(R.id.item_image_bucket_tv,item.bucketName + "(" + item.count+")")
                .addOnClickListener(R.id.item_image_bucket_ll);
        Glide.with(MyApplication.getInstance()).load(item.imageList.get(0).getImagePath()).into((ImageView) helper.getView(R.id.item_image_bucket_iv));
    }
}
