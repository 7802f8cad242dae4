/** Stand-in for the unserved PictureSelector library: one picked media file (local path, compressed copy). */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private boolean compressed;
    private int mimeType;
    private String pictureType;

    public LocalMedia(String path, int mimeType, String pictureType) {
        this.path = path;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * The flag is only set here: this stub has no isCompressed getter, unlike the library's
     * LocalMedia.
     */
    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

}
