/*
 * Connects ReferenceFragment's tvCommonTitle to the view with id tv_common_title in the inflated
 * layout, and clears it again on unbind.
 */
package com.bridetor.recovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridetor.recovery.R;

public class ReferenceFragment_ViewBinding implements Unbinder {
  private ReferenceFragment target;

  @UiThread
  public ReferenceFragment_ViewBinding(ReferenceFragment target, View source) {
    this.target = target;

    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferenceFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call; clearing the field
    // afterwards stops the fragment holding on to the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
  }
}
