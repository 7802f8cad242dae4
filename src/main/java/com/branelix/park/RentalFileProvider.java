package com.branelix.park;

import android.support.v4.content.FileProvider;

/**
 * 第二个 FileProvider 授权 "com.bfhd.rental.fileProvider"（认证页拍照用）：
 * 同一个 provider 声明两个授权时 support 27 的 FileProvider 启动即找不到配置，故分成两个 provider。
 */
public class RentalFileProvider extends FileProvider {
}
