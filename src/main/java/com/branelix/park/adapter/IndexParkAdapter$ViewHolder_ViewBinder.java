/*
 * ButterKnife calls this factory for an IndexParkAdapter.ViewHolder, and each bind returns a new
 * ViewBinding that fills the holder's three view fields.
 */
package com.branelix.park.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexParkAdapter$ViewHolder_ViewBinder implements ViewBinder<IndexParkAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, IndexParkAdapter.ViewHolder target, Object source) {
    return new IndexParkAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
