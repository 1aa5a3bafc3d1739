/*
 * Binds MineFragment to its layout. The constructor finds each required view by id, assigns the
 * twelve declared fields, and gives eight clickable views a debounced listener that calls
 * MineFragment.onClick. Those eight views are also stored here, because unbind must detach their
 * listeners after nulling the fragment's fields. unbind may run once; a second call throws.
 */
package com.bridetor.recovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridetor.recovery.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings have been cleared.
   */
  private MineFragment target;

  private View llMyWalletView;

  private View llMyOrderView;

  private View llSharingFriendsView;

  private View llMySetingView;

  private View llAboutUsView;

  private View tvGoLoginView;

  private View ivHeadView;

  private View llWaterExchangeOrderView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are fetched once, cast to their field type,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "field 'llMyWallet' and method 'onClick'");
    target.llMyWallet = Utils.castView(view, R.id.ll_my_wallet, "field 'llMyWallet'", LinearLayout.class);
    llMyWalletView = view;
    // Debounced listener forwarding to onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onClick'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sharing_friends, "field 'llSharingFriends' and method 'onClick'");
    target.llSharingFriends = Utils.castView(view, R.id.ll_sharing_friends, "field 'llSharingFriends'", LinearLayout.class);
    llSharingFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_seting, "field 'llMySeting' and method 'onClick'");
    target.llMySeting = Utils.castView(view, R.id.ll_my_seting, "field 'llMySeting'", LinearLayout.class);
    llMySetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onClick'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a field but no listener, so no reference to them is stored here.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.tvGoRegister = Utils.findRequiredViewAsType(source, R.id.tv_go_register, "field 'tvGoRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onClick'");
    target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    tvGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // initPage toggles both llNoLogin and llLogin, so both must exist in the layout.
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    // The water-exchange row has no field on the fragment, so this stored reference is the only
    // way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.ll_water_exchange_order, "method 'onClick'");
    llWaterExchangeOrderView = view;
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
    MineFragment target = this.target;
    // Guards against a double unbind, which would otherwise hit the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment stops holding views of a destroyed layout.
    target.llMyWallet = null;
    target.llMyOrder = null;
    target.llSharingFriends = null;
    target.llMySeting = null;
    target.llAboutUs = null;
    target.llLogin = null;
    target.tvGoRegister = null;
    target.tvGoLogin = null;
    target.llNoLogin = null;
    target.ivHead = null;
    target.tvAccount = null;
    target.tvIdentity = null;

    // Each listener is removed before its reference is dropped, because the listeners capture
    // target and would otherwise keep the fragment reachable from the views.
    llMyWalletView.setOnClickListener(null);
    llMyWalletView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
    llSharingFriendsView.setOnClickListener(null);
    llSharingFriendsView = null;
    llMySetingView.setOnClickListener(null);
    llMySetingView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    tvGoLoginView.setOnClickListener(null);
    tvGoLoginView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llWaterExchangeOrderView.setOnClickListener(null);
    llWaterExchangeOrderView = null;
  }
}
