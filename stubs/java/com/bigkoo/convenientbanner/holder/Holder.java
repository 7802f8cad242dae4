/** Stand-in for the unserved ConvenientBanner library: one banner page; createView once, UpdateUI per bind. */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
