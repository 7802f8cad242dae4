/** Stand-in for the unserved PictureSelector library: selection modes, request code and intent keys. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_MIME_TYPE = "extra_mime_type";
    public static final String EXTRA_MAX_SELECT_NUM = "extra_max_select_num";
    public static final String EXTRA_SELECTION_MODE = "extra_selection_mode";
    public static final String EXTRA_COMPRESS = "extra_compress";

    private PictureConfig() {
    }
}
