/*
 * Holds a width and a height, both 0 by default, which here can only be set.
 */
package com.branelix.park.utils;

/**
 * 图片显示尺寸
 */
public class ImageSize {
    private int width;
    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
