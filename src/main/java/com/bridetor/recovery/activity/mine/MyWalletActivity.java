/*
 * Runs the wallet screen. It loads the balance on create and again after each successful top-up,
 * withdrawal or water order, and drives those actions through dialogs. Top-up and withdrawal both
 * start with an amount dialog whose callback opens a channel picker; a top-up then fetches a
 * signed order and hands it to the Alipay or WeChat SDK. A bank-card withdrawal spans screens: the
 * amount is parked in a field, a card picker is started for a result, and onActivityResult sends
 * the request. The water exchange opens two dialogs in turn, and the second may start an address
 * picker whose result also lands in onActivityResult.
 */
package com.bridetor.recovery.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bridetor.common.base.BaseToolActivity;
import com.bridetor.common.bean.WaterOrderBoxBean;
import com.bridetor.common.common.Constans;
import com.bridetor.common.common.http.HttpResult;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.AddressManagerModel;
import com.bridetor.common.model.AlipayModel;
import com.bridetor.common.model.BankCardModel;
import com.bridetor.common.model.WalletModel;
import com.bridetor.common.model.WxOrderModel;
import com.bridetor.common.utils.CommonUtils;
import com.bridetor.recovery.R;
import com.bridetor.recovery.activity.mine.wallet.MyBankCardActivity;
import com.bridetor.recovery.activity.mine.wallet.TransactionRecordActivity;
import com.bridetor.recovery.common.SysInfo;
import com.bridetor.recovery.widget.viewholder.ConfirmWaterViewHolder;
import com.bridetor.recovery.widget.viewholder.ExchangeWaterViewHolder;
import com.ixvanor.mine.utils.DialogUtils;
import com.ixvanor.mine.utils.ToastUtils;
import com.ixvanor.mine.widget.dialog.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import rx.Observable;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseToolActivity {
    /** 选择银行卡提现 */
    static final int REQUEST_CARD = 101;
    /** ConfirmWaterViewHolder starts the address picker with this code. */
    public static final int REQUEST_ADDRESS = 102;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.ll_transaction_record)
    LinearLayout llTransactionRecord;
    @BindView(R.id.ll_my_bank_card)
    LinearLayout llMyBankCard;
    @BindView(R.id.ll_to_exchange)
    LinearLayout llToExchange;

    /** The amount waiting for a picked bank card. */
    String mWithdrawAmount;
    /**
     * The latest confirm-water holder, kept so an address picked in the picker it started can be
     * shown in it; null until an exchange first reaches the confirm step.
     */
    ConfirmWaterViewHolder mConfirmWater;

    /**
     * Receives a non-empty, trimmed amount from the amount dialog.
     */
    interface AmountCallback {
        void onAmount(String amount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        setBack();
        setTitleText("我的钱包");
        requestBalance();
    }

    @OnClick({R.id.ll_recharge, R.id.ll_transaction_record, R.id.ll_my_bank_card, R.id.ll_withdraw, R.id.tv_exchange_water})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_recharge:
                // Picker index 0 means Alipay and 1 WeChat; the lambda captures the amount so it
                // reaches recharge after the second dialog.
                inputAmount("充值", amount -> DialogUtils.creatItemsDialog(this, new String[]{"支付宝", "微信"},
                        (dialog, which) -> recharge(amount, which == 0)));
                break;
            case R.id.ll_transaction_record:
                startActivity(TransactionRecordActivity.class);
                break;
            case R.id.ll_my_bank_card:
                startActivity(MyBankCardActivity.class);
                break;
            case R.id.ll_withdraw:
                inputAmount("提现", amount -> DialogUtils.creatItemsDialog(this, new String[]{"支付宝", "微信", "银行卡"}, (dialog, which) -> {
                    // Index 2 is the bank card: the amount is stored and the card picker started,
                    // because the request needs the card id that comes back in onActivityResult.
                    // Indexes 0 and 1 go out at once as the channel argument.
                    if (which == 2) {
                        mWithdrawAmount = amount;
                        MyBankCardActivity.startResult(this, REQUEST_CARD);
                    } else {
                        requestWithdraw(HttpUtils.getApi().withdraw(SysInfo.getPhone(), amount, which));
                    }
                }));
                break;
            case R.id.tv_exchange_water:
                showExchangeWater();
                break;
        }
    }

    /**
     * Shows the wallet balance through its toString. It runs on create, after each completed
     * top-up or withdrawal, and as the confirm-water callback.
     */
    private void requestBalance() {
        HttpUtils.toSubscribe(HttpUtils.getApi().lookWallet(SysInfo.getPhone()), new ProgressSubscriber<WalletModel>(this) {
            @Override
            public void onNext(WalletModel walletModel) {
                tvMoney.setText(walletModel.getBalance().toString());
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
            }
        });
    }

    /** An amount dialog; an empty amount toasts and goes no further. */
    private void inputAmount(String title, AmountCallback callback) {
        EditText etAmount = new EditText(this);
        // The id lets the framework save and restore the typed text; the input type allows digits
        // and a decimal point, e.g. 12.5, but no sign.
        etAmount.setId(android.R.id.edit);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etAmount.setHint("请输入金额");
        new AlertDialog.Builder(this).setTitle(title).setView(etAmount)
                .setPositiveButton(DialogUtils.CONFIRM, (dialog, which) -> {
                    // The text is trimmed, so an amount made only of spaces counts as empty and
                    // the callback is skipped.
                    String amount = getTextViewText(etAmount);
                    if (!toastTextEmpty(amount, "请输入金额")) {
                        callback.onAmount(amount);
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    private void recharge(String amount, boolean alipay) {
        // Both channels post the phone, the amount and the same subject text to get a signed
        // order; the flag decides which SDK receives it.
        String phone = SysInfo.getPhone();
        if (alipay) {
            HttpUtils.toSubscribe(HttpUtils.getApi().lookZhifuBaoPaySign(phone, amount, "充值"), new ProgressSubscriber<AlipayModel>(this) {
                @Override
                public void onNext(AlipayModel alipayModel) {
                    // payV2 blocks, so it runs off the main thread; the answer comes back to it.
                    new Thread(() -> {
                        Map<String, String> result = new PayTask(MyWalletActivity.this).payV2(alipayModel.getOrderInfo(), true);
                        // Only a resultStatus of 9000 is reported as paid; any other status, or
                        // none, shows the not-finished toast.
                        runOnUiThread(() -> payResult("9000".equals(result.get("resultStatus"))));
                    }).start();
                }

                @Override
                public void onFail(Throwable e) {
                    super.onFail(e);
                }
            });
        } else {
            HttpUtils.toSubscribe(HttpUtils.getApi().lookWeixinPaySign(phone, amount, "充值"), new ProgressSubscriber<WxOrderModel>(this) {
                @Override
                public void onNext(WxOrderModel wx) {
                    // The app id is registered before the request is sent, and each PayReq field
                    // is copied unchanged from the server's order.
                    IWXAPI api = WXAPIFactory.createWXAPI(MyWalletActivity.this, Constans.Constan.WX_ID);
                    api.registerApp(Constans.Constan.WX_ID);
                    PayReq req = new PayReq();
                    req.appId = wx.getAppid();
                    req.partnerId = wx.getPartnerid();
                    req.prepayId = wx.getPrepayid();
                    req.packageValue = wx.getPackageValue();
                    req.nonceStr = wx.getNoncestr();
                    req.timeStamp = wx.getTimestamp();
                    req.sign = wx.getSign();
                    // The flag is true only when WeChat is installed and sendReq returns true; &&
                    // skips sendReq when the app is missing.
                    payResult(api.isWXAppInstalled() && api.sendReq(req));
                }

                @Override
                public void onFail(Throwable e) {
                    super.onFail(e);
                }
            });
        }
    }

    /**
     * Only a success refreshes the balance; otherwise the shown amount is left as it is.
     */
    private void payResult(boolean paid) {
        if (paid) {
            ToastUtils.showShort("支付成功");
            requestBalance();
        } else {
            ToastUtils.showShort("支付未完成");
        }
    }

    /**
     * Shared by the direct and the bank-card withdrawals; the response body is ignored and any
     * successful reply counts as done.
     */
    private void requestWithdraw(Observable<HttpResult<Object>> request) {
        HttpUtils.toSubscribe(request, new ProgressSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                ToastUtils.showShort("提现成功");
                requestBalance();
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
            }
        });
    }

    private void showExchangeWater() {
        ExchangeWaterViewHolder holder = new ExchangeWaterViewHolder();
        Dialog dialog = newDialog();
        holder.setDialog(dialog);
        // The first dialog is cancelled before the second opens, so only one is on screen, and the
        // chosen box is passed on.
        holder.setBackcall(box -> {
            dialog.cancel();
            showConfirmWater(box);
        });
        showHolder(dialog, holder);
    }

    private void showConfirmWater(WaterOrderBoxBean box) {
        // Replaces any earlier holder, so an address result always goes to the newest confirm
        // dialog.
        mConfirmWater = new ConfirmWaterViewHolder();
        Dialog dialog = newDialog();
        mConfirmWater.setWaterOrderBox(box);
        mConfirmWater.setDialog(dialog);
        mConfirmWater.setCallabck(this::requestBalance);
        showHolder(dialog, mConfirmWater);
    }

    private Dialog newDialog() {
        Dialog dialog = new Dialog(this);
        // The no-title feature must be requested before content is set, which is why showHolder
        // sets the view afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void showHolder(Dialog dialog, ViewHolder holder) {
        // The holder builds its view with this activity as context, then the dialog is shown with
        // it.
        dialog.setContentView(holder.initViewHolder(this));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here without a request, so a stored withdrawal amount stays
        // until the next bank-card choice replaces it.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CARD) {
            BankCardModel card = CommonUtils.parcelableTransformation(BankCardModel.class, data);
            // Type 2 plus the card id is the bank-card form of the withdraw call; both the card
            // and the stored amount must be present.
            if (card != null && mWithdrawAmount != null) {
                requestWithdraw(HttpUtils.getApi().withdraw(SysInfo.getPhone(), mWithdrawAmount, 2, card.getId()));
            }
        } else if (requestCode == REQUEST_ADDRESS && mConfirmWater != null) {
            // An address result is ignored when this instance has not opened a confirm dialog.
            AddressManagerModel address = CommonUtils.parcelableTransformation(AddressManagerModel.class, data);
            if (address != null) {
                mConfirmWater.showAddress(address);
            }
        }
    }
}
