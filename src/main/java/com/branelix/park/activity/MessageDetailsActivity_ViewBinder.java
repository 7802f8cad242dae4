/*
 * Creates the ButterKnife view binding for MessageDetailsActivity and returns it as the Unbinder
 * that later clears its fields.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageDetailsActivity_ViewBinder
  implements ViewBinder<MessageDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageDetailsActivity target, Object source) {
    return new MessageDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
