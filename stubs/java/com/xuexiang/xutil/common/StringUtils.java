/** Stand-in for the unserved XUtil library: string helpers. */
package com.xuexiang.xutil.common;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
