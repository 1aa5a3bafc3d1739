/*
 * Butter Knife binding for AddBankCardActivity. The constructor finds the four EditTexts and the
 * save TextView in the source view and writes them into the activity's fields. It also forwards
 * save clicks to the activity's onClick through a debouncing listener. unbind nulls every bound
 * field and detaches that listener, and it throws if it is called a second time.
 */
package com.bridetor.recovery.activity.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridetor.recovery.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    private AddBankCardActivity target;

    private View tvSaveView;

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // The decor view is the lookup root, so the layout must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        View view;
        target.etCardholder = Utils.findRequiredViewAsType(source, R.id.et_cardholder, "field 'etCardholder'", EditText.class);
        target.etOpeningBank = Utils.findRequiredViewAsType(source, R.id.et_opening_bank, "field 'etOpeningBank'", EditText.class);
        target.etBankCardId = Utils.findRequiredViewAsType(source, R.id.et_bank_card_id, "field 'etBankCardId'", EditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        // The save view is looked up once and used twice: it fills the tvSave field and it is kept
        // in tvSaveView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        // Repeated quick taps are debounced, so a burst of clicks yields one onClick.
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
        AddBankCardActivity target = this.target;
        // this.target is cleared just below, which is how a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCardholder = null;
        target.etOpeningBank = null;
        target.etBankCardId = null;
        target.etPhoneNumber = null;
        target.tvSave = null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
