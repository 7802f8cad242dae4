/*
 * At construction, finds the three buttons by id in the source and stores them on the fragment;
 * unbind sets them back to null. The string passed with each lookup names the field for the error
 * message. Because unbind drops its target, a second call throws.
 */
package com.branelix.park.fragment;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;

public class DeveloperFragment_ViewBinding<T extends DeveloperFragment> implements Unbinder {
  protected T target;

  public DeveloperFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.vOpenLock = finder.findRequiredViewAsType(source, R.id.vOpenLock, "field 'vOpenLock'", Button.class);
    target.vCloseLock = finder.findRequiredViewAsType(source, R.id.vCloseLock, "field 'vCloseLock'", Button.class);
    target.vNavi = finder.findRequiredViewAsType(source, R.id.vNavi, "field 'vNavi'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so this turns a repeat call into an explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vOpenLock = null;
    target.vCloseLock = null;
    target.vNavi = null;

    this.target = null;
  }
}
