/*
 * Butter Knife binding for CommonWebActivity. The constructor looks up the title bar and the web
 * view in the source and writes them into the activity's fields, and unbind sets those fields back
 * to null.
 */
package com.branelix.park.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class CommonWebActivity_ViewBinding<T extends CommonWebActivity> implements Unbinder {
  protected T target;

  public CommonWebActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mCommonWebview = finder.findRequiredViewAsType(source, R.id.common_webview, "field 'mCommonWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mCommonWebview = null;

    this.target = null;
  }
}
