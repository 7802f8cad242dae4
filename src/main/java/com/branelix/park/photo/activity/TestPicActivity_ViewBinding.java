/*
 * Butter Knife binder for TestPicActivity: the constructor looks up the title bar and the album
 * RecyclerView in source and stores them in the target's fields, and unbind clears those fields
 * again.
 */
package com.branelix.park.photo.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

/**
 * Fills the title bar and the album list of TestPicActivity.
 */
@SuppressWarnings("ALL")
public class TestPicActivity_ViewBinding<T extends TestPicActivity> implements Unbinder {
  protected T target;

  public TestPicActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.activity_image_bucket_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mRecyclerView = null;

    // Clearing target is what makes a later unbind reach the guard above.
    this.target = null;
  }
}
