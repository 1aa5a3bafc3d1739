/*
 * Screen for creating a receiving address or editing an existing one, always opened for a result
 * through one of its two static starters. onCreate binds the views and checks the launching
 * intent's "content" extra. If that extra holds an AddressManagerModel, the model is kept in
 * mAddressManager and the three inputs are filled from it. Tapping save reads the three inputs and
 * sends an add request or an edit request, depending on whether mAddressManager is set. On success
 * it shows a toast and hands a result back to the starting screen.
 */
package com.bridetor.recovery.activity.mine.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.AddressManagerModel;
import com.bridetor.recovery.R;
import com.bridetor.recovery.common.base.BaseActivity;
import com.ixvanor.mine.utils.BundleBuilder;
import com.ixvanor.mine.utils.IntentUtils;
import com.ixvanor.mine.utils.ToastUtils;

/**
 * 新增地址
 */
public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.et_consignee_name)
    EditText etConsigneeName;
    @BindView(R.id.et_contact_number)
    EditText etContactNumber;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * 编辑地址
     */
    AddressManagerModel mAddressManager;

    /**
     * Passes no extras, so onCreate leaves mAddressManager null and saving performs an add.
     */
    public static void startResult(Activity context, int requestCode) {
        IntentUtils.startResultActivity(context, AddAddressActivity.class, requestCode);
    }

    /**
     * 编辑地址
     *
     * @param context     当前页面
     * @param requestCode 请求代码
     */
    public static void startEditResult(Activity context, AddressManagerModel addressManager, int requestCode) {
        // The model travels in the bundle built by BundleBuilder; onCreate looks for the "content"
        // extra to decide whether the screen is in edit mode.
        IntentUtils.startResultActivity(context, AddAddressActivity.class, new BundleBuilder().putContent(addressManager).build(), requestCode);
    }

    /**
     * Wired to the save view by AddAddressActivity_ViewBinding; the save id is the only case
     * handled.
     */
    @OnClick({R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                requestAddAddress();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        setBack();
        setTitleText(R.string.str_new_receiving_address);

        // getParcelableExtra returns null when the extra is absent, which keeps the screen in add
        // mode.
        Parcelable parcelable = getIntent().getParcelableExtra("content");

        // The instanceof check also rejects a parcelable of another type, so mAddressManager is
        // set only from a real address model.
        if (parcelable != null && parcelable instanceof AddressManagerModel) {
            setTitleText("修改地址");
            mAddressManager = (AddressManagerModel) parcelable;
            // Runs after ButterKnife.bind, because it writes into the bound EditText fields.
            showView();
        }
    }

    private void showView() {
        etConsigneeName.setText(mAddressManager.getName());
        etContactNumber.setText(mAddressManager.getMobile());
        etDetailedAddress.setText(mAddressManager.getAddress());
    }

    /**
     * An add sends getPhone() as its first argument, while an edit sends the stored model's id
     * instead; the three field values go the same way in both calls.
     */
    public void requestAddAddress() {
        String name = getTextViewText(etConsigneeName);
        String mobile = getTextViewText(etContactNumber);
        String address = getTextViewText(etDetailedAddress);

        // No model means a new address, otherwise the existing one is edited
        HttpUtils.toSubscribe(mAddressManager == null
                ? HttpUtils.getApi().addAddress(getPhone(), name, mobile, address)
                : HttpUtils.getApi().editAddress(mAddressManager.getId(), name, mobile, address),
                new ProgressSubscriber<Object>(this) {
            @Override
            public void onNext(Object data) {
                ToastUtils.showShort(R.string.str_add_success);
                // AddressManagerActivity reloads its list when it gets RESULT_OK for its request
                // code.
                IntentUtils.setResultActivity(AddAddressActivity.this);
            }

            @Override
            public void onFail(Throwable e) {
                // Only the default ProgressSubscriber handling runs, so the form stays open with
                // its inputs as typed.
                super.onFail(e);
            }
        });
    }
}
