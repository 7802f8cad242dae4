/*
 * A full-screen BasePopWindow that uses the AnimBottom style for its show and dismiss animation.
 */
package com.branelix.park.utils.popup;

import com.branelix.park.R;

/**
 * 从底部滑出的 BasePopWindow
 */
public class BaseBottomPopWindow extends BasePopWindow {

    public BaseBottomPopWindow() {
        super();
        setAnimationStyle(R.style.AnimBottom);
    }
}
