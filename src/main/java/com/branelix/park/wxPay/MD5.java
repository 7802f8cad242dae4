/*
 * Turns a byte array into its MD5 digest written as lowercase hex, two characters per digest byte,
 * so 32 characters in all; any failure is rethrown as IllegalStateException.
 */
package com.branelix.park.wxPay;

import java.security.MessageDigest;

/** MD5 摘要 (小写十六进制) */
public class MD5 {
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder(md.length * 2);
            for (byte b : md) {
                // Masking with 0xff makes a negative byte such as -1 print as ff instead of a
                // sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
