/*
 * Path helpers for chat file messages (name and size) and for the photo directory SDPATH2.
 * photo.FileUtils extends this class, so it shares these static members.
 */
package com.branelix.park.utils;

import android.os.Environment;

import java.io.File;

/**
 * 文件工具：聊天文件消息的名称/大小，以及拍照图片的存放目录（photo.FileUtils 沿用这里的实现）
 */
public class FileUtils {

    /** 拍照/裁剪图片存放目录（不带结尾的 "/"） */
    public static String SDPATH2 = Environment.getExternalStorageDirectory() + "/park/photo";

    public static String getFileName(String path) {
        // A null path gives an empty name, and getFileLength below gives 0 for it.
        if (path == null) return "";
        return new File(path).getName();
    }

    public static long getFileLength(String path) {
        if (path == null) return 0;
        File file = new File(path);
        // Directories and missing files both report length 0.
        return file.isFile() ? file.length() : 0;
    }

    /** 删除 SDPATH2 下的一个文件 */
    public static void delFile(String fileName) {
        // fileName is resolved relative to SDPATH2.
        File file = new File(SDPATH2, fileName);
        if (file.isFile()) {
            file.delete();
        }
    }

    /** 清空 SDPATH2 目录 */
    public static void deleteAllDir() {
        File dir = new File(SDPATH2);
        File[] files = dir.listFiles();
        // listFiles returns null when the directory is missing, and then nothing is deleted.
        if (files == null) return;
        for (File file : files) {
            // Only plain files are removed; subdirectories and their contents stay.
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
