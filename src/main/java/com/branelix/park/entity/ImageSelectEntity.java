/*
 * Feedback image cell whose list item type follows from whether it has a file path.
 */
package com.branelix.park.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** 意见反馈所选图片; 空路径为 "添加图片" 格 (类型 0), 其余为图片 (类型 1) */
public class ImageSelectEntity implements MultiItemEntity {
    private String filePath;

    public ImageSelectEntity(String filePath) { this.filePath = filePath; }

    public String getFilePath() { return filePath; }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give type 0; a path such as "a.jpg"
     * gives type 1.
     */
    @Override
    public int getItemType() { return TextUtils.isEmpty(filePath) ? 0 : 1; }
}
