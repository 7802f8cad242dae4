/*
 * Supplies one page view for a ConvenientBanner carousel. createView makes a single center-cropped
 * ImageView per holder. Each later UpdateUI call loads an image into that same view with Glide,
 * after BaseContent completes the address.
 */
package com.branelix.park.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.branelix.park.base.BaseContent;
import com.branelix.park.entity.AdEntity;
import com.bumptech.glide.Glide;

/**
 * 轮播图的一页：显示一张网络图片。
 * 数据是图片地址（车型详情），或首页广告 AdEntity（取 imgUrl），所以按 Object 接收。
 */
public class StringBannerHolderView implements Holder<Object> {
    /**
     * Set in createView, so UpdateUI relies on createView having run first on the same holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // Any non-AdEntity data is cast to String, so another type throws ClassCastException. A
        // null passes the cast and is handed on as a null address.
        String url = data instanceof AdEntity ? ((AdEntity) data).getImgUrl() : (String) data;
        Glide.with(context).load(BaseContent.getCompleteImageUrl(url)).into(imageView);
    }
}
