/*
 * Converts sizes, resolves colors and reports screen size using the application's resources from
 * MyApplication.getInstance(), so most helpers need no Context argument. sp2px uses the caller's
 * Context instead, and the number typeface is cached in a static field.
 */
package com.branelix.park.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import com.branelix.park.MyApplication;

/**
 * 尺寸换算、颜色、屏幕尺寸、数字字体（用 Application 的资源）
 */
public class UIUtils {
    private static Typeface typeface;

    private static Context getContext() {
        return MyApplication.getInstance();
    }

    public static int dp2px(int dp) {
        // Adding 0.5f before the int cast rounds to the nearest pixel: 3 dp at density 2.75 is
        // 8.25 and gives 8, while 2 dp is 5.5 and gives 6.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** 金额等数字用的字体（细体无衬线），只创建一次 */
    public static Typeface getTypeFace() {
        // The typeface is created on the first call and the same object is returned afterwards.
        if (typeface == null) {
            typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        }
        return typeface;
    }
}
