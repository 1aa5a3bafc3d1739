/*
 * Butter Knife binding for AddressManagerActivity. It binds the add-address TextView and routes
 * its clicks to the activity's onClick(View) through a debouncing listener. unbind clears the
 * field and the listener and can run only once.
 */
package com.bridetor.recovery.activity.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridetor.recovery.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
    private AddressManagerActivity target;

    private View tvReceivingAddressView;

    @UiThread
    public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
        // Searches the activity's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding, which is why the view is also
        // kept in tvReceivingAddressView.
        view = Utils.findRequiredView(source, R.id.tv_receiving_address, "field 'tvReceivingAddress' and method 'onClick'");
        target.tvReceivingAddress = Utils.castView(view, R.id.tv_receiving_address, "field 'tvReceivingAddress'", TextView.class);
        tvReceivingAddressView = view;
        // Debouncing stops rapid taps from opening AddAddressActivity several times.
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
        AddressManagerActivity target = this.target;
        // Throws on a second call, because the first call cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReceivingAddress = null;

        tvReceivingAddressView.setOnClickListener(null);
        tvReceivingAddressView = null;
    }
}
