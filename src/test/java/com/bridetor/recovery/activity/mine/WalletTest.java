package com.bridetor.recovery.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bridetor.common.common.http.HttpResult;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.recovery.AppTestBase;
import com.bridetor.recovery.MainActivity;
import com.bridetor.recovery.R;
import com.bridetor.recovery.activity.mine.wallet.TransactionRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: wallet, recharge, records, bank cards and withdraw (J13-J17). */
public class WalletTest extends AppTestBase {

    @Test
    public void balanceShownFromMineTab() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.ll_my_wallet));
        MyWalletActivity w = next(main, MyWalletActivity.class);
        assertEquals("我的钱包", text(w, R.id.tv_common_title));
        idleUntil(() -> "500.00".equals(text(w, R.id.tv_money)));
    }

    @Test
    public void rechargeUnpaidLeavesBalance() {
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
        MyWalletActivity w = wallet();
        for (int i = 0; i < 9; i++) api(HttpUtils.getApi().withdraw(PHONE, "1", 0));
        click(w.findViewById(R.id.ll_transaction_record));
        TransactionRecordActivity r = next(w, TransactionRecordActivity.class);
        RecyclerView rv = r.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        System.out.println("children " + rv.getChildCount() + " " + visibleTexts(rv));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        idleUntil(() -> rv.getAdapter().getItemCount() == 12);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        System.out.println("children " + rv.getChildCount() + " " + visibleTexts(rv));
    }

    private MyWalletActivity wallet() {
        login();
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        idleUntil(() -> "500.00".equals(text(w, R.id.tv_money)));
        return w;
    }

    static <T> T api(Observable<HttpResult<T>> call) {
        HttpResult<T> r = call.toBlocking().single();
        assertEquals(r.getMsg(), 200, r.getCode());
        return r.getData();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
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
