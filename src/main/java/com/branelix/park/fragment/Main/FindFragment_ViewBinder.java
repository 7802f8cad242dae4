package com.branelix.park.fragment.Main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FindFragment_ViewBinder implements ViewBinder<FindFragment> {
  /**
   * Butter Knife calls this factory. Keep the returned Unbinder so the fields can be cleared
   * later.
   */
  @Override
  public Unbinder bind(Finder finder, FindFragment target, Object source) {
    return new FindFragment_ViewBinding<>(target, finder, source);
  }
}
