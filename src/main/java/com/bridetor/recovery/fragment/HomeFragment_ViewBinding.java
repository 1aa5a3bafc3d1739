/*
 * Connects HomeFragment to its layout. The constructor looks up each required view by id, stores
 * the ones declared as fields on the fragment, and attaches a debounced click listener that
 * forwards to HomeFragment.onClick. References to the seven clickable views are kept here so
 * unbind can detach their listeners. unbind then clears the fragment's fields and can run only
 * once.
 */
package com.bridetor.recovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridetor.recovery.R;
import com.ixvanor.mine.widget.roll.RollPagerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private HomeFragment target;

  private View llCanDoView;

  private View llWhereCanDoView;

  private View tvServiceView;

  private View llOwnerSupplyReleaseView;

  private View llCompanySupplyReleaseView;

  private View llWasteSupplyReleaseView;

  private View llBalingSupplyReleaseView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field.
    target.rollPageVeiw = Utils.findRequiredViewAsType(source, R.id.rollPageVeiw, "field 'rollPageVeiw'", RollPagerView.class);
    view = Utils.findRequiredView(source, R.id.ll_can_do, "field 'llCanDo' and method 'onClick'");
    target.llCanDo = Utils.castView(view, R.id.ll_can_do, "field 'llCanDo'", LinearLayout.class);
    llCanDoView = view;
    // Clicks are debounced, then passed to the single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_where_can_do, "field 'llWhereCanDo' and method 'onClick'");
    target.llWhereCanDo = Utils.castView(view, R.id.ll_where_can_do, "field 'llWhereCanDo'", LinearLayout.class);
    llWhereCanDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_owner_supply_release, "method 'onClick'");
    // The release tiles have no field on the fragment, so this reference is the only handle unbind
    // has for detaching the listener.
    llOwnerSupplyReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_supply_release, "method 'onClick'");
    llCompanySupplyReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_waste_supply_release, "method 'onClick'");
    llWasteSupplyReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baling_supply_release, "method 'onClick'");
    llBalingSupplyReleaseView = view;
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
    HomeFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so the fragment no longer holds a destroyed view
    // hierarchy.
    target.rollPageVeiw = null;
    target.llCanDo = null;
    target.llWhereCanDo = null;
    target.tvService = null;

    // Removing each listener stops the anonymous listeners, which capture target, from keeping the
    // fragment reachable through the views.
    llCanDoView.setOnClickListener(null);
    llCanDoView = null;
    llWhereCanDoView.setOnClickListener(null);
    llWhereCanDoView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    llOwnerSupplyReleaseView.setOnClickListener(null);
    llOwnerSupplyReleaseView = null;
    llCompanySupplyReleaseView.setOnClickListener(null);
    llCompanySupplyReleaseView = null;
    llWasteSupplyReleaseView.setOnClickListener(null);
    llWasteSupplyReleaseView = null;
    llBalingSupplyReleaseView.setOnClickListener(null);
    llBalingSupplyReleaseView = null;
  }
}
