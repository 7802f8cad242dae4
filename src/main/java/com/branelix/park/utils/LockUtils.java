/*
 * Turns a lock's Bluetooth name into a colon-separated MAC address taken from its last 12 hex
 * characters, and returns "" for a null name, a name that is too short, or a non-hex tail.
 */
package com.branelix.park.utils;

import java.util.Locale;

/**
 * 车位锁工具
 */
public class LockUtils {

    /**
     * 车位锁蓝牙名称 -> 蓝牙 MAC 地址：名称末尾 12 位十六进制即地址，
     * 例如 "DDTC-A1B2C3D4E5F6" -> "A1:B2:C3:D4:E5:F6"。取不到时返回 ""。
     */
    public static String lockNameToLockAddress(String lockName) {
        if (lockName == null) return "";
        String name = lockName.trim();
        if (name.length() < 12) return "";
        // Locale.US keeps uppercasing from using locale-specific case rules.
        String hex = name.substring(name.length() - 12).toUpperCase(Locale.US);
        if (!hex.matches("[0-9A-F]{12}")) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (i > 0) sb.append(':');
            // Copies two characters per octet, giving six groups.
            sb.append(hex, i, i + 2);
        }
        return sb.toString();
    }
}
