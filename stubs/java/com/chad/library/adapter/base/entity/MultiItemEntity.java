/** Stand-in for the unserved BaseRecyclerViewAdapterHelper library: an item that picks its row type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
