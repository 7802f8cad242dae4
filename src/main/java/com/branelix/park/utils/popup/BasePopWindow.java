/*
 * Sets up a PopupWindow to cover the whole window, take focus and close on an outside touch;
 * subclasses supply the content view.
 */
package com.branelix.park.utils.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 铺满宽高、可获取焦点、点外部可关闭、透明背景的 PopupWindow（内容布局自带遮罩区）
 */
public class BasePopWindow extends PopupWindow {

    public BasePopWindow() {
        super();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background is needed for outside-touch dismissal on older Android versions; a
        // transparent one keeps it from showing.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
