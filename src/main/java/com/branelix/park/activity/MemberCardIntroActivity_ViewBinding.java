/*
 * Fills the activity's view fields by finding each id in the given source. On unbind it sets those
 * fields to null, so the activity no longer holds references to the views.
 */
package com.branelix.park.activity;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class MemberCardIntroActivity_ViewBinding<T extends MemberCardIntroActivity>
  implements Unbinder {
  protected T target;

  public MemberCardIntroActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error that names the quoted field if the id is missing from the
    // layout or the view has another type. A layout change that drops one of these ids therefore
    // breaks binding immediately.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.applyCardBtn = finder.findRequiredViewAsType(source, R.id.apply_card_btn, "field 'applyCardBtn'", Button.class);
    target.bindCardBtn = finder.findRequiredViewAsType(source, R.id.bind_card_btn, "field 'bindCardBtn'", Button.class);
    target.layoutHelper = finder.findRequiredViewAsType(source, R.id.layout_helper, "field 'layoutHelper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.webView = null;
    target.applyCardBtn = null;
    target.bindCardBtn = null;
    target.layoutHelper = null;

    // Clearing target here is what marks the binding as spent for the check above.
    this.target = null;
  }
}
