/*
 * Serializable bean for one picture. AlbumHelper fills imageId and imagePath from the media store,
 * while isSelected and error are UI flags that start as false.
 */
package com.branelix.park.photo.bean;

import java.io.Serializable;

/**
 * 相册里的一张图片：路径 + 界面状态（是否选中、是否加载失败）
 */
public class ImageItem implements Serializable {
    public String imageId;
    public String imagePath;
    public boolean isSelected = false;
    /**
     * error can be changed only through its setter, unlike the public fields above.
     */
    private boolean error = false;

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
