/*
 * Form screen for adding a bank card, opened for a result by MyBankCardActivity. onCreate binds
 * the four inputs and the save view. Tapping save reads the cardholder, opening bank, card number
 * and phone, then sends them with the account phone from SysInfo to addBankCard. On success it
 * shows a toast and returns a result, which makes the caller refresh its card list.
 */
package com.bridetor.recovery.activity.mine.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.recovery.R;
import com.bridetor.recovery.common.SysInfo;
import com.bridetor.recovery.common.base.BaseActivity;
import com.ixvanor.mine.utils.IntentUtils;
import com.ixvanor.mine.utils.ToastUtils;

/**
 * 新增银行卡
 */
public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.et_cardholder)
    EditText etCardholder;
    @BindView(R.id.et_opening_bank)
    EditText etOpeningBank;
    @BindView(R.id.et_bank_card_id)
    EditText etBankCardId;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * This is the only starter, and it passes no extras, so the form always opens empty.
     */
    public static void startResult(Activity context, int requestCode) {
        IntentUtils.startResultActivity(context, AddBankCardActivity.class, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        // Must follow setContentView, since the binding looks the views up in the window.
        ButterKnife.bind(this);
        setBack();
        setTitleText(R.string.str_add_bank_card);
    }

    @OnClick({R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                reqeustAddBankCard();
                break;
        }
    }

    private void reqeustAddBankCard() {
        String cardholder = getTextViewText(etCardholder);
        String openingBank = getTextViewText(etOpeningBank);
        String bankCardId = getTextViewText(etBankCardId);
        String phoneNumber = getTextViewText(etPhoneNumber);

        // The API takes the card id before the opening bank, the reverse of the order the fields
        // are read in.
        HttpUtils.toSubscribe(HttpUtils.getApi().addBankCard(SysInfo.getPhone(), cardholder, bankCardId, openingBank, phoneNumber), new ProgressSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                ToastUtils.showShort(R.string.str_add_success);
                // MyBankCardActivity refreshes its list when it receives RESULT_OK for
                // REQEUST_ADD.
                IntentUtils.setResultActivity(AddBankCardActivity.this);
            }

            @Override
            public void onFail(Throwable e) {
                // Only the default failure handling runs, and the form stays open for another try.
                super.onFail(e);
            }
        });
    }
}
