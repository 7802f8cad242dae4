/*
 * Finds the title bar, feedback text, send button and image grid by id and assigns them to the
 * activity's fields, failing if any is missing. It also sends the button's clicks to the
 * activity's onClick. unbind undoes this by clearing the fields and the listener, and a second
 * call throws.
 */
package com.branelix.park.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class MyFeedbackActivity_ViewBinding<T extends MyFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields have been nulled.
   */
  private View btnFeedbackView;

  public MyFeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.et_feedback = finder.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_feedback, "field 'btn_feedback' and method 'onClick'");
    target.btn_feedback = finder.castView(view, R.id.btn_feedback, "field 'btn_feedback'", Button.class);
    btnFeedbackView = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame, which limits
    // duplicate submissions from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vRecyclerView = finder.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.et_feedback = null;
    target.btn_feedback = null;
    target.vRecyclerView = null;

    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;

    this.target = null;
  }
}
