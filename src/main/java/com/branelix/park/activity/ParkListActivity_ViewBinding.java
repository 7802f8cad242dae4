package com.branelix.park.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

/**
 * Binds the title bar, recycler view and add-park button of a ParkListActivity and forwards
 * add_park clicks to its onClick. The button view is kept in a field so unbind can remove that
 * listener.
 */
public class ParkListActivity_ViewBinding<T extends ParkListActivity> implements Unbinder {
  protected T target;

  private View addParkView;

  public ParkListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The field mRecyclerView is looked up under the id mRecyclerView1.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.add_park, "field 'addPark' and method 'onClick'");
    target.addPark = finder.castView(view, R.id.add_park, "field 'addPark'", TextView.class);
    addParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view, and its add_park id is what starts AddParkActivity.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mRecyclerView = null;
    target.addPark = null;

    addParkView.setOnClickListener(null);
    addParkView = null;

    this.target = null;
  }
}
