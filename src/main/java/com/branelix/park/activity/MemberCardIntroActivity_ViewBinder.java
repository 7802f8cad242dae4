/*
 * Creates the ButterKnife view binding for MemberCardIntroActivity and hands it back as the
 * Unbinder that later clears its fields.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MemberCardIntroActivity_ViewBinder
  implements ViewBinder<MemberCardIntroActivity> {
  @Override
  public Unbinder bind(Finder finder, MemberCardIntroActivity target, Object source) {
    return new MemberCardIntroActivity_ViewBinding<>(target, finder, source);
  }
}
