/** Stand-in for the unserved PictureSelector library: media kinds for openGallery. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return IMAGE;
    }

    public static int ofVideo() {
        return VIDEO;
    }
}
