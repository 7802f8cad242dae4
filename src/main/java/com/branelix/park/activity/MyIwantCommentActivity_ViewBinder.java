/*
 * Factory that ButterKnife calls to create a MyIwantCommentActivity_ViewBinding for one activity
 * and return it as its Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyIwantCommentActivity_ViewBinder implements ViewBinder<MyIwantCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, MyIwantCommentActivity target, Object source) {
    return new MyIwantCommentActivity_ViewBinding<>(target, finder, source);
  }
}
