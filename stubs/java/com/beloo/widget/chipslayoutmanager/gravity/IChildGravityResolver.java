/** Stand-in for the unserved ChipsLayoutManager library: horizontal gravity of the item at a position. */
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
