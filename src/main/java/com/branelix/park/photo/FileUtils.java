package com.branelix.park.photo;

/**
 * 拍照图片目录工具，实现见 utils.FileUtils（SDPATH2、delFile、deleteAllDir）
 */
public class FileUtils extends com.branelix.park.utils.FileUtils {
}
