/*
 * ButterKnife entry point that binds a MyIwantCommentListActivity by building its ViewBinding,
 * which also serves as the returned Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class MyIwantCommentListActivity_ViewBinder
    implements ViewBinder<MyIwantCommentListActivity> {
  @Override
  public Unbinder bind(Finder finder, MyIwantCommentListActivity target, Object source) {
    return new MyIwantCommentListActivity_ViewBinding<>(target, finder, source);
  }
}
