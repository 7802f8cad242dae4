/*
 * ButterKnife entry point that creates the binding object for a BasePageFragment target from its
 * source.
 */
package com.branelix.park.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasePageFragment_ViewBinder implements ViewBinder<BasePageFragment> {
    @Override
    public Unbinder bind(Finder finder, BasePageFragment target, Object source) {
        return new BasePageFragment_ViewBinding<>(target, finder, source);
    }
}
