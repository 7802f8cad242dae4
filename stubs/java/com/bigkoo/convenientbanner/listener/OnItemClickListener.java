/** Stand-in for the unserved ConvenientBanner library: a click on a banner page, with its data index. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
