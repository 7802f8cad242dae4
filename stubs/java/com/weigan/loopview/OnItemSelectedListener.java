/** Stand-in for the unserved LoopView library: the wheel settled on the item at index. */
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
