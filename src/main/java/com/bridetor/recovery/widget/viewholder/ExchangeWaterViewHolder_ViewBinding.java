/*
 * Binds an ExchangeWaterViewHolder to its inflated layout. Each required view is found by id, cast
 * and stored in the holder. Clicks on the minus, plus, cancel and confirm views are forwarded to
 * the holder's onClick through debouncing listeners, while the number field and hint are stored
 * without listeners. The four clickable views are kept here so unbind can detach their listeners,
 * and a second unbind throws because target has been cleared.
 */
package com.bridetor.recovery.widget.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridetor.recovery.R;

public class ExchangeWaterViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the bindings as already released.
   */
  private ExchangeWaterViewHolder target;

  private View tvResuceView;
  private View tvAddView;
  private View tvCancelView;
  private View tvConfirmView;

  @UiThread
  public ExchangeWaterViewHolder_ViewBinding(final ExchangeWaterViewHolder target, View source) {
    this.target = target;

    View view;
    // The minus view is found untyped and then cast, so one reference is stored in the holder,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_resuce, "field 'tvResuce' and method 'onClick'");
    target.tvResuce = Utils.castView(view, R.id.tv_resuce, "field 'tvResuce'", TextView.class);
    tvResuceView = view;
    // Rapid repeat clicks are dropped before reaching onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count field gets no click binding; the holder reads and writes its text directly.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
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
    ExchangeWaterViewHolder target = this.target;
    // A second call reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResuce = null;
    target.etNumber = null;
    target.tvAdd = null;
    target.tvHint = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Detaching the listeners after the holder's fields are cleared means no later click can reach
    // the holder.
    tvResuceView.setOnClickListener(null);
    tvResuceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
