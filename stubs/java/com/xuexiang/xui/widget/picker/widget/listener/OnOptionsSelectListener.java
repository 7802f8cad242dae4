/** Stand-in for the unserved XUI library: confirmed picker choice (column indexes, 0 for absent columns). */
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
