/*
 * Binds MainActivity's annotated fields to views found under a root view and sends clicks on the
 * four tab containers to MainActivity.onClick. The one-argument constructor uses the window's
 * decor view as that root. Each required lookup throws if its id is missing or has the wrong type,
 * and the quoted text names the field or method. unbind clears the fields and detaches the
 * listeners.
 */
package com.bridetor.recovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Clicked containers kept only so unbind can clear their listeners: view2131296433 holds
   * ll_home, view2131296444 ll_reference, view2131296440 ll_news and view2131296435 ll_mine.
   */
  private View view2131296433;

  private View view2131296444;

  private View view2131296440;

  private View view2131296435;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching the decor view covers the whole window, so this must run after setContentView or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", FrameLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivReference = Utils.findRequiredViewAsType(source, R.id.iv_reference, "field 'ivReference'", ImageView.class);
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view2131296433 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The clicked
    // view is forwarded, and MainActivity.onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reference, "method 'onClick'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onClick'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mainContent = null;
    target.ivHome = null;
    target.tvHome = null;
    target.ivReference = null;
    target.tvReference = null;
    target.ivNews = null;
    target.tvNews = null;
    target.ivMine = null;
    target.tvMine = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which hold
    // target.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
