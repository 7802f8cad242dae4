/*
 * Finds the views of ImageGridActivity in the source, fills its bound fields, and sends clicks on
 * the finish button, the header back layout and the cancel text to the activity's onClick. Every
 * clicked view is kept in a field so that unbind can detach its listener and clear those
 * references. The constructor does all the binding, and unbind may be called only once.
 */
package com.branelix.park.photo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;

@SuppressWarnings("ALL")
public class ImageGridActivity_ViewBinding<T extends ImageGridActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the finish button; this field and the next two exist only so that unbind can remove
   * their listeners.
   */
  private View view2131296360;

  private View view2131296361;

  private View view2131296365;

  public ImageGridActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.activity_image_grid_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.activity_image_grid_textView_title, "field 'title'", TextView.class);
    // The finish button is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = finder.findRequiredView(source, R.id.activity_image_grid_btn, "field 'bt' and method 'onClick'");
    target.bt = finder.castView(view, R.id.activity_image_grid_btn, "field 'bt'", Button.class);
    view2131296360 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_image_grid_linearLayout_back, "method 'onClick'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_image_grid_textView_cancel, "method 'onClick'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.title = null;
    target.bt = null;

    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;

    this.target = null;
  }
}
