/*
 * Returns a new CommonFindActivity_ViewBinding, which looks up the views at once; the returned
 * Unbinder clears them again.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonFindActivity_ViewBinder implements ViewBinder<CommonFindActivity> {
    @Override public Unbinder bind(Finder finder, CommonFindActivity target, Object source) {
        return new CommonFindActivity_ViewBinding<>(target, finder, source);
    }
}
