/*
 * Holds a named group of image items with a count, and sorts groups so the largest count comes
 * first.
 */
package com.branelix.park.photo.bean;

import java.util.List;

public class ImageBucket implements Comparable<ImageBucket> {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
    @Override
    public int compareTo(ImageBucket another) {
        // Subtracting this count from the other's gives descending order: counts 5 and 2 yield 2 -
        // 5 = -3, so the bucket of 5 sorts first.
        return another.count - count;
    }
}
