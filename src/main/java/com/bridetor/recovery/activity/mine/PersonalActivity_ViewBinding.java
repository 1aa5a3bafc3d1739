/*
 * Binds PersonalActivity's views to its fields and click handler. The constructor stores each
 * required view in the activity's fields. It gives the head row and the sign-out text a debouncing
 * listener that forwards to target.onClick, and keeps both views here so unbind can detach them.
 * unbind nulls the nine activity fields and both kept views, and may run only once.
 */
package com.bridetor.recovery.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridetor.recovery.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View view7f090141;

  private View view7f090146;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Binds against the whole window, so this is only valid after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // Kept here so the listener can still be cleared after target.rlHead is nulled in unbind.
    view7f090141 = view;
    // The debouncing listener drops a second tap that follows too quickly, so one quick double tap
    // does not open the picture dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four text and edit views are bound as fields only, without listeners.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etZhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'etZhifubao'", EditText.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'tvSignOut' and method 'onClick'");
    target.tvSignOut = Utils.castView(view, R.id.tv_sign_out, "field 'tvSignOut'", TextView.class);
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A repeated unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.rlHead = null;
    target.tvPhoneNumber = null;
    target.tvRole = null;
    target.etName = null;
    target.etAddress = null;
    target.etZhifubao = null;
    target.etWeixin = null;
    target.tvSignOut = null;

    // Removing the listeners ends the views' references to the activity held by the anonymous
    // listener classes.
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
  }
}
