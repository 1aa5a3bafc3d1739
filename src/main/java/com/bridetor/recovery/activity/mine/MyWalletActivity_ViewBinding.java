/*
 * Binds MyWalletActivity's views to its fields and click handler. The constructor looks up each
 * required view by id, stores the typed views in the activity's fields, and gives the clickable
 * ones a debouncing listener that forwards to target.onClick. Each clickable view is also kept in
 * a field of this object, so unbind can detach its listener after the activity's fields are
 * cleared. unbind nulls everything and works only once.
 */
package com.bridetor.recovery.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridetor.recovery.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View view7f09005a;

  private View view7f090068;

  private View view7f09006a;

  private View view7f090088;

  private View view7f090147;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The decor view covers the whole window, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The quoted description goes into the error that is raised when the id is missing from the
    // layout, so a wrong layout fails here rather than later with a null.
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onClick'");
    target.llRecharge = Utils.castView(view, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    // This reference is what unbind uses to clear the listener, since target.llRecharge is nulled
    // first.
    view7f090068 = view;
    // Debouncing means a rapid second tap is dropped instead of running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transaction_record, "field 'llTransactionRecord' and method 'onClick'");
    target.llTransactionRecord = Utils.castView(view, R.id.ll_transaction_record, "field 'llTransactionRecord'", LinearLayout.class);
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_bank_card, "field 'llMyBankCard' and method 'onClick'");
    target.llMyBankCard = Utils.castView(view, R.id.ll_my_bank_card, "field 'llMyBankCard'", LinearLayout.class);
    view7f09005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only: it has no listener, so no view is kept for unbind.
    target.llToExchange = Utils.findRequiredViewAsType(source, R.id.ll_to_exchange, "field 'llToExchange'", LinearLayout.class);
    // No field is bound here; the click listener is the only binding, and view7f090088 is the only
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "method 'onClick'");
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_water, "method 'onClick'");
    view7f090147 = view;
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
    MyWalletActivity target = this.target;
    // A second unbind, or unbind after a failed construction, ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.llRecharge = null;
    target.llTransactionRecord = null;
    target.llMyBankCard = null;
    target.llToExchange = null;

    // Detaching the listeners removes the views' references back to the activity through the
    // anonymous classes.
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
  }
}
