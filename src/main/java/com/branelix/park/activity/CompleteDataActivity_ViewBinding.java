/*
 * Fills the eight @BindView fields of CompleteDataActivity from the source and clears them on
 * unbind. The field names here must match the activity's fields, and the ids must match its
 * layout.
 */
package com.branelix.park.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.button.ToggleButton;

public class CompleteDataActivity_ViewBinding<T extends CompleteDataActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required. A missing id, or a view of the wrong type, makes
   * findRequiredViewAsType fail with the quoted field name in its message.
   */
  public CompleteDataActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.realName = finder.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.timeStart = finder.findRequiredViewAsType(source, R.id.time_start, "field 'timeStart'", TextView.class);
    target.layoutStart = finder.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
    target.timeEnd = finder.findRequiredViewAsType(source, R.id.time_end, "field 'timeEnd'", TextView.class);
    target.layoutEnd = finder.findRequiredViewAsType(source, R.id.layout_end, "field 'layoutEnd'", LinearLayout.class);
    target.vCommit = finder.findRequiredViewAsType(source, R.id.vCommit, "field 'vCommit'", Button.class);
    target.vAlwaysShare = finder.findRequiredViewAsType(source, R.id.vAlwaysShare, "field 'vAlwaysShare'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.realName = null;
    target.timeStart = null;
    target.layoutStart = null;
    target.timeEnd = null;
    target.layoutEnd = null;
    target.vCommit = null;
    target.vAlwaysShare = null;

    // Dropping the reference stops this binding from keeping the activity reachable.
    this.target = null;
  }
}
