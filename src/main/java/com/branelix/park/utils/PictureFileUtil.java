/*
 * Opens pickers for chat attachments and leaves the result to the caller's onActivityResult,
 * matched by the requestCode passed in. Images and video go through PictureSelector's gallery, and
 * files go through the system content chooser.
 */
package com.branelix.park.utils;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 聊天里选图片、视频、文件
 */
public class PictureFileUtil {

    /** 选图片（多选，压缩：发送时用压缩后的路径） */
    public static void openGalleryPic(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(9)
                .compress(true)
                .forResult(requestCode);
    }

    /** 选视频（单选） */
    public static void openGalleryVideo(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .forResult(requestCode);
    }

    /** 选文件：系统文件选择器 */
    public static void openFile(Activity activity, int requestCode) {
        // ACTION_GET_CONTENT with any MIME type and the OPENABLE category limits choices to
        // content that can be opened as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), requestCode);
    }
}
