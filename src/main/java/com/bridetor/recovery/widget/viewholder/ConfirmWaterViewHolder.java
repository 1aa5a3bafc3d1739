/*
 * Content for a water-order confirmation dialog that shows the exchange count, total money and
 * delivery address, then submits the order. The order box must be set before initViewHolder,
 * because count and total are filled only if it is non-null at that moment. showAddress must run
 * after initViewHolder, since the text views are bound there. Tapping the address row opens the
 * address manager for a result. Confirm posts phone, address id, count and total, then runs the
 * callback and closes the dialog.
 */
package com.bridetor.recovery.widget.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridetor.common.bean.WaterOrderBoxBean;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.AddressManagerModel;
import com.bridetor.recovery.R;
import com.bridetor.recovery.activity.mine.MyWalletActivity;
import com.bridetor.recovery.activity.mine.wallet.AddressManagerActivity;
import com.bridetor.recovery.common.SysInfo;
import com.ixvanor.mine.utils.MineUtils;
import com.ixvanor.mine.utils.ToastUtils;
import com.ixvanor.mine.widget.dialog.ViewHolder;

public class ConfirmWaterViewHolder implements ViewHolder {
    /**
     * Set by the caller; cancel and a successful submit close it only when it is non-null.
     */
    Dialog mDialog;
    ConfirmWaterCallback mCallabck;
    /**
     * Stays null until showAddress or setAddress runs; confirming without it only shows a toast.
     */
    AddressManagerModel mAddress;

    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    public void setAddress(AddressManagerModel address) {
        mAddress = address;
    }

    public ConfirmWaterCallback getCallabck() {
        return mCallabck;
    }

    public void setCallabck(ConfirmWaterCallback callabck) {
        mCallabck = callabck;
    }

    public void showAddress(AddressManagerModel addressManagerModel) {
        setAddress(addressManagerModel);
        // The name line joins name and mobile through MineUtils.toStringBuilder.
        String name = MineUtils.toStringBuilder(addressManagerModel.getName(), addressManagerModel.getMobile());
        tvName.setText(name);
        tvAddress.setText(addressManagerModel.getAddress());
    }

    public void setWaterOrderBox(WaterOrderBoxBean waterOrderBox) {
        mWaterOrderBox = waterOrderBox;
    }

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_exchange_number)
    TextView tvExchangeNumber;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    Context mContext;

    @OnClick({R.id.ll_address, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // The cast holds because initViewHolder accepts only an Activity.
                AddressManagerActivity.startResult((Activity) mContext, MyWalletActivity.REQUEST_ADDRESS);
                break;
            case R.id.tv_cancel:
                if (mDialog != null) {
                    mDialog.cancel();
                }
                break;
            case R.id.tv_confirm:
                requestConfirmWaterOrder();
                break;
        }
    }

    @Override
    public View initViewHolder(Context context) {
        // Only an Activity is accepted, so the cast in onClick and the ProgressSubscriber both
        // receive an Activity.
        if (context instanceof Activity) {
            mContext = context;
        } else {
            throw new IllegalArgumentException("context is no activity");
        }
        View view = LayoutInflater.from(context).inflate(R.layout.pop_confirm_water, null);
        // Binding fills the @BindView fields from this view, so no text view can be used before
        // this call.
        ButterKnife.bind(this, view);
        // Count and total are filled only if setWaterOrderBox ran before this call; otherwise the
        // layout's own text stays.
        if (mWaterOrderBox != null) {
            tvExchangeNumber.setText("兑换数量\t:\t" + mWaterOrderBox.getNumber());
            tvTotalMoney.setText(mWaterOrderBox.getTotalMoney().toString());
        }
        return view;
    }

    /**
     * Supplied by setWaterOrderBox and read both when the view is built and when the order is
     * submitted.
     */
    WaterOrderBoxBean mWaterOrderBox;
    private AddressManagerModel address;

    private void requestConfirmWaterOrder() {
        if (mAddress == null) {
            ToastUtils.showShort("请选择地址");
            return;
        }

        // The total is sent as its BigDecimal string, through HttpUtils with a ProgressSubscriber
        // tied to the activity.
        HttpUtils.toSubscribe(HttpUtils.getApi().saveWaterOrder(SysInfo.getPhone(), mAddress.getId(), mWaterOrderBox.getNumber(), mWaterOrderBox.getTotalMoney().toString()), new ProgressSubscriber<Object>(mContext) {
            @Override
            public void onNext(Object o) {
                ToastUtils.showShort("提交成功");
                // The callback runs before the dialog is closed.
                mCallabck.confirmWaterCallback();
                if (mDialog != null) {
                    mDialog.cancel();
                }
            }

            @Override
            public void onFail(Throwable e) {
                // Failures get only the base subscriber's handling, and the dialog stays open.
                super.onFail(e);
            }
        });
    }

    /**
     * Implemented by the host to react to a successful submit.
     */
    public interface ConfirmWaterCallback {
        /**
         * 回调
         */
        void confirmWaterCallback();
    }
}
