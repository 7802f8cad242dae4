/*
 * Encodes the text as UTF-8 and returns whatever MD5.getMessageDigest produces for those bytes; a
 * null text throws on getBytes.
 */
package com.branelix.park.utils;

import com.branelix.park.wxPay.MD5;

import java.nio.charset.Charset;

/**
 * MD5（密码、锁服务 appSecret），摘要实现见 wxPay.MD5
 */
public class MD5Util {

    /** 32 位小写十六进制 MD5（UTF-8） */
    public static String toMD5_32(String text) {
        return MD5.getMessageDigest(text.getBytes(Charset.forName("UTF-8")));
    }
}
