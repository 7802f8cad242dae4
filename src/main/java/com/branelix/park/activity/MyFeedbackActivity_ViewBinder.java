/*
 * Factory that ButterKnife calls to create a MyFeedbackActivity_ViewBinding for one activity and
 * return it as that activity's Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFeedbackActivity_ViewBinder implements ViewBinder<MyFeedbackActivity> {
  @Override
  public Unbinder bind(Finder finder, MyFeedbackActivity target, Object source) {
    return new MyFeedbackActivity_ViewBinding<>(target, finder, source);
  }
}
