/*
 * Holds one OnRgsExtraCheckedChangedListener, and each call to the setter replaces the previous
 * listener. The listener is a concrete class with an empty method, so a subclass overrides
 * OnRgsExtraCheckedChanged.
 */
package com.branelix.park.utils;

import android.widget.RadioGroup;

/**
 * RadioGroup 切换 Fragment 的适配器；代码只调用它的额外切换监听
 */
public class FragmentTabAdapter {
    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener listener) {
        this.onRgsExtraCheckedChangedListener = listener;
    }

    /** 切换 tab 时的额外回调 */
    public static class OnRgsExtraCheckedChangedListener {
        public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
        }
    }
}
