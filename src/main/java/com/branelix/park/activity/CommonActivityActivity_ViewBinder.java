/*
 * Returns a new CommonActivityActivity_ViewBinding, which looks up the views at once; the returned
 * Unbinder clears them again.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonActivityActivity_ViewBinder implements ViewBinder<CommonActivityActivity> {
    @Override public Unbinder bind(Finder finder, CommonActivityActivity target, Object source) {
        return new CommonActivityActivity_ViewBinding<>(target, finder, source);
    }
}
