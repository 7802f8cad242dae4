/*
 * Gives ButterKnife a factory that builds GetMyMoney_ViewBinding for a target and its view source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GetMyMoney_ViewBinder implements ViewBinder<GetMyMoney> {
	@Override
	public Unbinder bind(Finder finder, GetMyMoney target, Object source) {
		return new GetMyMoney_ViewBinding<>(target, finder, source);
	}
}
