package com.bridetor.recovery.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bridetor.common.common.http.HttpResult;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.recovery.AppTestBase;
import com.bridetor.recovery.MainActivity;
import com.bridetor.recovery.R;
import com.bridetor.recovery.activity.mine.wallet.AddBankCardActivity;
import com.bridetor.recovery.activity.mine.wallet.MyBankCardActivity;
import com.bridetor.recovery.activity.mine.wallet.TransactionRecordActivity;
import com.bridetor.recovery.activity.start.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import rx.Observable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: wallet balance, recharge, records, bank cards and withdraw (J13-J17). */
public class WalletTest extends AppTestBase {

    @Test
    public void balanceShownFromMineTab() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.ll_my_wallet));
        MyWalletActivity w = build(MyWalletActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("我的钱包", text(w, R.id.tv_common_title));
        idleUntil(() -> "500.00".equals(text(w, R.id.tv_money)));
    }

    @Test
    public void rechargeUnpaidLeavesBalanceAndPaidSaysSo() {
        login();
        MyWalletActivity w = wallet();
        for (int channel = 0; channel < 2; channel++) {
            ShadowToast.reset();
            click(w.findViewById(R.id.ll_recharge));
            amount("100");
            pick(channel);
            idleUntil(() -> "支付未完成".equals(latestToast()));
        }
        assertEquals("500.00", api(HttpUtils.getApi().lookWallet(PHONE)).getBalance().toString());
        assertEquals("500.00", text(w, R.id.tv_money));
        PayTask.setPaidForTest(true);
        try {
            click(w.findViewById(R.id.ll_recharge));
            amount("100");
            pick(0);
            idleUntil(() -> "支付成功".equals(latestToast()));
        } finally {
            PayTask.setPaidForTest(false);
        }
    }

    @Test
    public void recordsPaged() {
        login();
        MyWalletActivity w = wallet();
        for (int i = 0; i < 9; i++) api(HttpUtils.getApi().withdraw(PHONE, "1", 0));
        click(w.findViewById(R.id.ll_transaction_record));
        TransactionRecordActivity r = build(TransactionRecordActivity.class, shadowOf(w).getNextStartedActivity());
        RecyclerView rv = r.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("提现到支付宝 -1.00", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        tall(rv);
        idleUntil(() -> rv.getAdapter().getItemCount() == 12);
        idleRequests();
        assertEquals(12, rv.getAdapter().getItemCount());
        tall(rv);
        assertTrue(visibleTexts(rv).containsAll(Arrays.asList("2024-05-01 10:00:00", "支付宝充值 +300.00")));
    }

    @Test
    public void bankCardsListedAddedAndEmpty() {
        login();
        MyWalletActivity w = wallet();
        click(w.findViewById(R.id.ll_my_bank_card));
        MyBankCardActivity b = build(MyBankCardActivity.class, shadowOf(w).getNextStartedActivity());
        RecyclerView rv = b.findViewById(R.id.recyclerView);
        idleUntil(() -> visibleTexts(rv).equals(Arrays.asList("中国工商银行", "6222020200112233445")));
        click(b.findViewById(R.id.tv_common_right));
        addCard(b, "6217000010002222333");
        idleUntil(() -> visibleTexts(rv).containsAll(Arrays.asList("6222020200112233445", "6217000010002222333", "中国建设银行")));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        click(login.findViewById(R.id.btn_login));
        idleUntil(login::isFinishing);
        MyBankCardActivity empty = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        RecyclerView erv = empty.findViewById(R.id.recyclerView);
        idleUntil(() -> visibleTexts(erv).equals(Arrays.asList("暂无银行卡，点击添加银行卡")));
        click(((ViewGroup) erv.getChildAt(0)).getChildAt(0));
        addCard(empty, "6228480000111122223");
        idleUntil(() -> visibleTexts(erv).equals(Arrays.asList("中国建设银行", "6228480000111122223")));
    }

    @Test
    public void withdrawToPickedCardAndOverBalance() {
        login();
        MyWalletActivity w = wallet();
        click(w.findViewById(R.id.ll_withdraw));
        amount("");
        assertEquals("请输入金额", latestToast());
        click(w.findViewById(R.id.ll_withdraw));
        amount("120.5");
        pick(2);
        IntentForResult started = shadowOf(w).getNextStartedActivityForResult();
        MyBankCardActivity b = build(MyBankCardActivity.class, started.intent);
        RecyclerView rv = b.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getChildCount() == 1);
        click(rv.getChildAt(0));
        finishTo(w, started, b);
        idleUntil(() -> "379.50".equals(text(w, R.id.tv_money)));
        assertEquals("提现成功", latestToast());
        assertEquals(Arrays.asList("提现到银行卡 -120.50", "提现到支付宝 -50.00", "微信充值 +250.00", "支付宝充值 +300.00"),
                results());
        click(w.findViewById(R.id.ll_withdraw));
        amount("1000");
        pick(0);
        idleUntil(() -> "余额不足".equals(latestToast()));
        assertEquals("379.50", text(w, R.id.tv_money));
        assertEquals(4, results().size());
    }

    private static java.util.List<String> results() {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (com.bridetor.common.model.TransactionRecordModel m : api(HttpUtils.getApi().lookTransactionRecord(PHONE, 1, 10))) l.add(m.getResult());
        return l;
    }

    private static void addCard(Activity list, String cardNo) {
        IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        AddBankCardActivity add = build(AddBankCardActivity.class, started.intent);
        ((EditText) add.findViewById(R.id.et_cardholder)).setText("李四");
        ((EditText) add.findViewById(R.id.et_opening_bank)).setText("中国建设银行");
        ((EditText) add.findViewById(R.id.et_bank_card_id)).setText(cardNo);
        ((EditText) add.findViewById(R.id.et_phone_number)).setText("13800000002");
        click(add.findViewById(R.id.tv_save));
        idleUntil(add::isFinishing);
        finishTo(list, started, add);
    }

    static MyWalletActivity wallet() {
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        idleUntil(() -> "500.00".equals(text(w, R.id.tv_money)));
        return w;
    }

    /** Lays the list out tall enough to bind every row (binding the last row asks for the next page). */
    static void tall(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 20000);
    }

    static <T> T api(Observable<HttpResult<T>> call) {
        HttpResult<T> r = call.toBlocking().single();
        assertEquals(r.getMsg(), 200, r.getCode());
        return r.getData();
    }

    static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** The text of the TextView with the id in an activity, dialog or view. */
    static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    static <A extends Activity> A build(Class<A> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Hands the finished child's result back to the activity that started it. */
    static void finishTo(Activity parent, IntentForResult started, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void amount(String amount) {
        ((EditText) dialog().findViewById(android.R.id.edit)).setText(amount);
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    static void pick(int item) {
        dialog().getListView().performItemClick(null, item, 0);
        shadowOf(getMainLooper()).idle();
    }
}
