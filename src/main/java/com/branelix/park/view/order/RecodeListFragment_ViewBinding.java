/*
 * Butter Knife binding for RecodeListFragment. After the base bindings run, it finds vRecyclerView
 * in the source as a required RecyclerView. In unbind, it runs the base unbinding first and then
 * clears that field.
 */
package com.branelix.park.view.order;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.base.BasePageFragment_ViewBinding;

public class RecodeListFragment_ViewBinding<T extends RecodeListFragment> extends BasePageFragment_ViewBinding<T> {
  public RecodeListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.vRecyclerView = finder.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Nulling the field keeps the fragment from holding the RecyclerView after unbinding.
    target.vRecyclerView = null;
  }
}
