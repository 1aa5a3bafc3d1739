/*
 * Content for a dialog where the user picks how many buckets of water to exchange. initViewHolder
 * inflates and binds the layout, sets the count field to 1 and fetches the allowed count and unit
 * price, which are then shown as a hint. The minus and plus buttons step the count between 1 and
 * the fetched maximum. Confirm checks both bounds again, then passes the count and price in a
 * WaterOrderBoxBean to the callback. Until the fetch succeeds the model is null, so plus and
 * confirm are refused.
 */
package com.bridetor.recovery.widget.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridetor.common.bean.WaterOrderBoxBean;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.WaterInfoModel;
import com.bridetor.recovery.R;
import com.bridetor.recovery.common.SysInfo;
import com.ixvanor.mine.utils.MineUtils;
import com.ixvanor.mine.utils.ToastUtils;
import com.ixvanor.mine.widget.dialog.ViewHolder;

import java.math.BigDecimal;

/**
 * 兑换水ViewHolder
 */
public class ExchangeWaterViewHolder implements ViewHolder {
    /**
     * The cancel button closes it only when it has been set.
     */
    Dialog mDialog;
    ExchangeWaterCallback mBackcall;

    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    @BindView(R.id.tv_resuce)
    TextView tvResuce;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    Context mContext;
    /**
     * Null until reqeustWaterInfo succeeds; checkMax returns false, without a toast, while it is
     * null.
     */
    WaterInfoModel mWaterInfoModel;
    /**
     * Holds the last stepped count; each step rereads the field first, so typed edits are kept.
     */
    private int mCurrentNumber;


    @OnClick({R.id.tv_add, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_resuce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                add();
                break;
            case R.id.tv_cancel:
                if (mDialog != null) {
                    mDialog.cancel();
                }
                break;
            case R.id.tv_confirm:
                // On confirm the bounds are inclusive: with a count of 5, values 1 to 5 pass,
                // while a typed 6 fails checkMax and shows the toast.
                if (!checkMin(false)) {
                    return;
                }
                if (!checkMax(false)) {
                    return;
                }
                if (mBackcall != null) {
                    // The bean gets the count and the unit price, not a total; nothing is sent if
                    // no callback was set.
                    WaterOrderBoxBean orderBean = new WaterOrderBoxBean(getNumber(), mWaterInfoModel.getPrice());
                    mBackcall.exchangeWaterBackcall(orderBean);
                }
                break;
            case R.id.tv_resuce:
                resuce();
                break;
            default:
                break;
        }
    }

    /**
     * The flag picks the test. true, used before adding, rejects number >= count, so with a count
     * of 5 a field at 5 cannot go to 6. false, used on confirm, rejects only number > count. The
     * parameter is overwritten with the result.
     */
    public boolean checkMax(boolean isMax) {
        int number = getNumber();
        if (mWaterInfoModel == null) {
            return false;
        }
        int count = mWaterInfoModel.getCount();
        isMax = isMax ? number >= count : number > count;
        if (isMax) {
            ToastUtils.showShort(String.format("最多预定%d桶水", count));
            return false;
        }
        return true;
    }

    /**
     * true, used before subtracting, rejects number <= 1, so stepping never drops the count to 0.
     * false, used on confirm, rejects only number < 1, such as a typed 0.
     */
    public boolean checkMin(boolean isMin) {
        int number = getNumber();
        isMin = isMin ? number <= 1 : number < 1;
        if (isMin) {
            ToastUtils.showShort("最少预定一桶水");
            return false;
        }
        return true;
    }

    public void setBackcall(ExchangeWaterCallback backcall) {
        mBackcall = backcall;
    }

    private void resuce() {
        if (!checkMin(true)) {
            return;
        }
        mCurrentNumber = getNumber();
        // The prefix decrement stores the new value in mCurrentNumber before it is shown.
        refreshNunber(--mCurrentNumber);
    }

    private void add() {
        if (!checkMax(true)) {
            return;
        }
        mCurrentNumber = getNumber();
        refreshNunber(++mCurrentNumber);
    }

    @Override
    public View initViewHolder(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context is no activity");
        }
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_exchange_water, null);
        ButterKnife.bind(this, view);
        initView();
        // The request starts after binding because its result writes into tvHint.
        reqeustWaterInfo();
        return view;
    }


    private void initView() {
        // Starts the count at 1 with the cursor placed after it.
        MineUtils.moveCursorEnd(etNumber, "1");
    }

    private int getNumber() {
        String text = etNumber.getText().toString();
        // Only a non-empty run of digits is parsed; an empty field, a sign or any other character
        // yields 1.
        if (text.matches("[0-9]+")) {
            return Integer.parseInt(text);
        } else {
            return 1;
        }
    }

    public void refreshNunber(int number) {
        MineUtils.moveCursorEnd(etNumber, String.valueOf(number));
    }

    public void reqeustWaterInfo() {
        ProgressSubscriber<WaterInfoModel> subscriber = new ProgressSubscriber<WaterInfoModel>(mContext, false) {
            @Override
            public void onNext(WaterInfoModel waterInfoModel) {
                mWaterInfoModel = waterInfoModel;
                // The hint shows the maximum count and the unit price from the response.
                showHint(mWaterInfoModel.getPrice(), mWaterInfoModel.getCount());
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
            }
        };
        HttpUtils.toSubscribe(HttpUtils.getApi().lookWaterInfo(SysInfo.getPhone()), subscriber);
    }

    private void showHint(BigDecimal price, int count) {
        // price is a BigDecimal, so its scale shows in the text; for example, 12.50 keeps its
        // trailing zero.
        tvHint.setText(MineUtils.toStringBuilder("温馨提示: 您目前最多可以兑换", String.valueOf(count), "桶水,\n每桶水的价格是" + price.toString() + "元"));
    }

    /**
     * Receives the chosen count and unit price once confirm passes both checks.
     */
    public interface ExchangeWaterCallback {
        /**
         * 回调
         */
        void exchangeWaterBackcall(WaterOrderBoxBean waterOrderBoxBean);
    }
}
