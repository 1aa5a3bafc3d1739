/*
 * Covers the wallet screens against the server's seeded account: a balance of 500.00, one bank
 * card, one address that is the default, and two water orders. Server state carries over within a
 * test, so later checks see earlier changes. When a screen is started for a result, build()
 * creates the child from the recorded intent, and finishTo() hands the child's result back, since
 * Robolectric does not deliver results on its own. The dialog helpers always act on ShadowDialog's
 * latest dialog, so each one must be called while the dialog it means is the newest.
 */
package com.bridetor.recovery.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bridetor.common.model.AddressManagerModel;
import com.bridetor.recovery.AppTestBase;
import com.bridetor.recovery.MainActivity;
import com.bridetor.recovery.R;
import com.bridetor.recovery.activity.mine.wallet.AddAddressActivity;
import com.bridetor.recovery.activity.mine.wallet.AddBankCardActivity;
import com.bridetor.recovery.activity.mine.wallet.AddressManagerActivity;
import com.bridetor.recovery.activity.mine.wallet.MyBankCardActivity;
import com.bridetor.recovery.activity.mine.wallet.TransactionRecordActivity;
import com.bridetor.recovery.activity.start.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.bridetor.common.common.http.HttpUtils.getApi;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, recharge, records, bank cards, withdraw, water exchange, addresses, water orders. */
public class WalletTest extends AppTestBase {
    /**
     * The seeded address text. It appears in the address list, in the exchange confirmation dialog
     * and in the new water order's row.
     */
    static final String HOME = "北京市朝阳区建国路88号1号楼101室";

    /**
     * Reaches the wallet through Mine and checks that the balance is shown with two decimals.
     */
    @Test
    public void balanceShownFromMineTab() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.ll_my_wallet));
        MyWalletActivity w = build(MyWalletActivity.class, shadowOf(main).getNextStartedActivity());
        idleUntil(() -> "500.00".equals(text(w, R.id.tv_money)));
    }

    @Test
    public void rechargeUnpaidLeavesBalance() {
        MyWalletActivity w = wallet();
        // Channels 0 and 1 both end in the unfinished-payment toast, and the server balance is
        // still 500.00.
        recharge(w, 0);
        recharge(w, 1);
        assertEquals("500.00", api(getApi().lookWallet(PHONE)).getBalance().toString());
    }

    @Test
    public void recordsPaged() {
        MyWalletActivity w = wallet();
        // Nine withdrawals of 1 plus the seeded records make 12. The first page shows 10 and the
        // second page adds 2.
        for (int i = 0; i < 9; i++) api(getApi().withdraw(PHONE, "1", 0));
        click(w.findViewById(R.id.ll_transaction_record));
        RecyclerView rv = build(TransactionRecordActivity.class, shadowOf(w).getNextStartedActivity()).findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        // Laying out every row binds the last one, and binding the last row requests the next
        // page.
        tall(rv);
        idleUntil(() -> rv.getAdapter().getItemCount() == 12);
        // After the second page arrives, another layout turns all 12 items into row views. The
        // idle also lets any further page request answer, so the row count stays at 12.
        idleRequests();
        tall(rv);
        assertEquals(12, rv.getChildCount());
        assertEquals(asList("2024-05-01 10:00:00", "支付宝充值 +300.00"), visibleTexts(rv.getChildAt(11)));
    }

    @Test
    public void bankCardsListedAddedAndEmpty() {
        MyWalletActivity w = wallet();
        click(w.findViewById(R.id.ll_my_bank_card));
        MyBankCardActivity b = build(MyBankCardActivity.class, shadowOf(w).getNextStartedActivity());
        RecyclerView rv = b.findViewById(R.id.recyclerView);
        // The seeded card is listed first. The title bar's right button opens the add form for a
        // result, and addCard appends the new card.
        idleUntil(() -> visibleTexts(rv).equals(asList("中国工商银行", "6222020200112233445")));
        click(b.findViewById(R.id.tv_common_right));
        addCard(b, "6217000010002222333");
        idleUntil(() -> visibleTexts(rv).equals(asList("中国工商银行", "6222020200112233445", "中国建设银行", "6217000010002222333")));

        // Logging in through the real LoginActivity stores the second account, which has no cards.
        // Its list shows a single hint row, and the row's first child opens the add form.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, PASSWORD);
        click(login.findViewById(R.id.btn_login));
        idleUntil(login::isFinishing);
        MyBankCardActivity empty = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        RecyclerView erv = empty.findViewById(R.id.recyclerView);
        idleUntil(() -> visibleTexts(erv).equals(asList("暂无银行卡，点击添加银行卡")));
        click(((ViewGroup) erv.getChildAt(0)).getChildAt(0));
        addCard(empty, "6228480000111122223");
        idleUntil(() -> visibleTexts(erv).equals(asList("中国建设银行", "6228480000111122223")));
    }

    @Test
    public void withdrawToPickedCardAndOverBalance() {
        MyWalletActivity w = wallet();
        click(w.findViewById(R.id.ll_withdraw));
        // An empty amount is refused with a toast and no request is sent.
        amount("");
        assertEquals("请输入金额", latestToast());
        click(w.findViewById(R.id.ll_withdraw));
        amount("120.5");
        // With 120.5 entered, item 2 opens MyBankCardActivity for a result. Clicking its only card
        // finishes it, and finishTo carries the choice back: 500.00 - 120.50 = 379.50.
        pick(2);
        IntentForResult started = shadowOf(w).getNextStartedActivityForResult();
        MyBankCardActivity b = build(MyBankCardActivity.class, started.intent);
        RecyclerView rv = b.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getChildCount() == 1);
        click(rv.getChildAt(0));
        finishTo(w, started, b);
        idleUntil(() -> "379.50".equals(text(w, R.id.tv_money)));
        assertEquals("提现成功", latestToast());
        // The newest transaction record comes first and shows the amount with two decimals.
        assertEquals("提现到银行卡 -120.50", api(getApi().lookTransactionRecord(PHONE, 1, 10)).get(0).getResult());
        click(w.findViewById(R.id.ll_withdraw));
        // 1000 is more than the balance of 379.50, so the server refuses and the balance stays the
        // same.
        amount("1000");
        pick(0);
        idleUntil(() -> "余额不足".equals(latestToast()));
        assertEquals("379.50", text(w, R.id.tv_money));
    }

    @Test
    public void waterExchangedWithPickedAddress() {
        MyWalletActivity w = wallet();
        click(w.findViewById(R.id.tv_exchange_water));
        Dialog exchange = ShadowDialog.getLatestDialog();
        // The hint comes from the server: at most 10 buckets at 15.00 each.
        idleUntil(() -> "温馨提示: 您目前最多可以兑换10桶水,\n每桶水的价格是15.00元".equals(text(exchange, R.id.tv_hint)));
        EditText number = exchange.findViewById(R.id.et_number);
        // At 1, minus stays at 1 with a toast. At 10, plus stays at 10 with a toast. From 3, plus,
        // plus and minus give 4.
        click(exchange.findViewById(R.id.tv_resuce));
        assertEquals("最少预定一桶水", latestToast());
        assertEquals("1", number.getText().toString());
        number.setText("10");
        click(exchange.findViewById(R.id.tv_add));
        assertEquals("最多预定10桶水", latestToast());
        assertEquals("10", number.getText().toString());
        number.setText("3");
        click(exchange.findViewById(R.id.tv_add));
        click(exchange.findViewById(R.id.tv_add));
        click(exchange.findViewById(R.id.tv_resuce));
        click(exchange.findViewById(R.id.tv_confirm));
        assertFalse(exchange.isShowing());

        // Confirming the count closes the first dialog and opens a new one: 4 x 15.00 = 60.00.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("兑换数量\t:\t4", text(confirm, R.id.tv_exchange_number));
        assertEquals("60.00", text(confirm, R.id.tv_total_money));
        click(confirm.findViewById(R.id.tv_confirm));
        // Submitting without an address is refused. The address row opens AddressManagerActivity
        // for a result, and clicking a row's address area picks it and finishes.
        assertEquals("请选择地址", latestToast());
        click(confirm.findViewById(R.id.ll_address));
        IntentForResult started = shadowOf(w).getNextStartedActivityForResult();
        AddressManagerActivity pick = build(AddressManagerActivity.class, started.intent);
        RecyclerView rv = pick.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getChildCount() == 1);
        click(rv.getChildAt(0).findViewById(R.id.ll_address));
        finishTo(w, started, pick);
        assertEquals(HOME, text(confirm, R.id.tv_address));
        click(confirm.findViewById(R.id.tv_confirm));
        idleUntil(() -> "提交成功".equals(latestToast()));
        assertFalse(confirm.isShowing());

        // The two seeded orders plus this one make three rows, with the new order first: not
        // delivered, address with name and phone, x4, 60.00.
        RecyclerView orders = Robolectric.buildActivity(WaterOrderActivity.class).setup().get().findViewById(R.id.recyclerView);
        idleUntil(() -> orders.getChildCount() == 3);
        List<String> first = visibleTexts(orders.getChildAt(0));
        assertTrue(first.toString(), first.containsAll(asList("未配送", HOME + "\n张三13800000001", "x4", "￥60.00")));
    }

    @Test
    public void addressesAddedEditedDefaultedDeleted() {
        login();
        // The list starts with the seeded default address. The add form is started for a result
        // and saved, which makes two rows with only the first marked.
        AddressManagerActivity a = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getChildCount() == 1);
        click(a.findViewById(R.id.tv_receiving_address));
        saveAddress(a, null, "李雷", "北京市海淀区学院路1号");
        idleUntil(() -> rv.getChildCount() == 2);
        assertEquals(asList(true, false), marks(rv));

        // Editing the second row opens the form prefilled with its old name. The name row joins
        // the name and phone with four tabs.
        click(rv.getChildAt(1).findViewById(R.id.ll_edit));
        saveAddress(a, "李雷", "韩梅梅", "北京市海淀区学院路2号");
        idleUntil(() -> "北京市海淀区学院路2号".equals(text(rv.getChildAt(1), R.id.tv_address)));
        assertEquals("韩梅梅\t\t\t\t13800000009", text(rv.getChildAt(1), R.id.tv_name));

        // asked() first checks that the server marks are still unchanged, then confirms. After
        // that the default moves to the second row in both the list and the server.
        click(rv.getChildAt(1).findViewById(R.id.ll_being_used));
        asked("是否设置这个地址为默认地址?", true, false);
        idleUntil(() -> marks(rv).equals(asList(false, true)));
        assertEquals(asList(false, true), marks(null));

        click(rv.getChildAt(1).findViewById(R.id.ll_delete));
        // Deleting the default address leaves only the seeded one. The server already marks it as
        // default before the next confirmation, as the true passed to asked shows.
        asked("是否删除这个地址?", false, true);
        idleUntil(() -> rv.getChildCount() == 1);
        assertEquals(HOME, text(rv.getChildAt(0), R.id.tv_address));
        click(rv.getChildAt(0).findViewById(R.id.ll_being_used));
        asked("是否设置这个地址为默认地址?", true);
        idleUntil(() -> marks(rv).equals(asList(true)));
    }

    @Test
    public void deliveredWaterOrderConfirmed() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.ll_water_exchange_order));
        RecyclerView rv = build(WaterOrderActivity.class, shadowOf(main).getNextStartedActivity()).findViewById(R.id.recyclerView);
        // Of the two seeded orders, only the delivered one has a confirm-receipt button.
        // Confirming it changes its state text, hides the button and sets server status 2.
        idleUntil(() -> rv.getChildCount() == 2);
        assertEquals("未配送", text(rv.getChildAt(0), R.id.tv_order_state));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_confirm_receipt).getVisibility());
        assertEquals("已配送", text(rv.getChildAt(1), R.id.tv_order_state));
        click(rv.getChildAt(1).findViewById(R.id.tv_confirm_receipt));
        idleUntil(() -> "已完成".equals(text(rv.getChildAt(1), R.id.tv_order_state)));
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.tv_confirm_receipt).getVisibility());
        assertEquals(2, api(getApi().lookWaterOrder(PHONE)).get(1).getStatus());
    }

    /** Checks the form's title and prefill, saves and hands the result back to the list. */
    private static void saveAddress(AddressManagerActivity list, String prefilled, String name, String address) {
        // The list started the form for a result. The title and the name prefill tell adding apart
        // from editing, where prefilled holds the old name.
        IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        AddAddressActivity add = build(AddAddressActivity.class, started.intent);
        EditText etName = add.findViewById(R.id.et_consignee_name);
        assertEquals(prefilled == null ? "新增收货地址" : "修改地址", text(add, R.id.tv_common_title));
        assertEquals(prefilled == null ? "" : prefilled, etName.getText().toString());
        etName.setText(name);
        type(add, R.id.et_contact_number, "13800000009");
        type(add, R.id.et_detailed_address, address);
        click(add.findViewById(R.id.tv_save));
        idleUntil(add::isFinishing);
        finishTo(list, started, add);
    }

    /** Checks the question and that the server is unchanged yet, then answers 是. */
    private static void asked(String question, Boolean... unchanged) {
        // Passing the unchanged marks proves the server changes nothing until the positive button
        // is pressed.
        assertEquals(question, text(dialog(), android.R.id.message));
        assertEquals(asList(unchanged), marks(null));
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The default marks shown in the list, or on the server when rv is null. */
    private static List<Boolean> marks(RecyclerView rv) {
        // A null rv reads the is-default flags from the server. Otherwise the loop marks each row
        // whose icon was created from the selected drawable, and the rv != null condition skips
        // the loop in the server case.
        List<Boolean> marks = new ArrayList<>();
        if (rv == null) {
            for (AddressManagerModel m : api(getApi().lookAddress(PHONE))) marks.add(m.isBeingUsed());
        }
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            ImageView iv = rv.getChildAt(i).findViewById(R.id.iv_being_used);
            marks.add(shadowOf(iv.getDrawable()).getCreatedFromResId() == R.drawable.ic_address_manager_select);
        }
        return marks;
    }

    private static void recharge(MyWalletActivity w, int channel) {
        // Each call enters 100, picks the channel and waits for the unfinished-payment toast.
        click(w.findViewById(R.id.ll_recharge));
        amount("100");
        pick(channel);
        idleUntil(() -> "支付未完成".equals(latestToast()));
        // Clears the toast so the next call cannot be satisfied by this one's toast.
        ShadowToast.reset();
    }

    private static void addCard(Activity list, String cardNo) {
        // Fills the add form that the list started for a result, saves, and returns the result so
        // the list reloads.
        IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        AddBankCardActivity add = build(AddBankCardActivity.class, started.intent);
        type(add, R.id.et_cardholder, "李四");
        type(add, R.id.et_opening_bank, "中国建设银行");
        type(add, R.id.et_bank_card_id, cardNo);
        type(add, R.id.et_phone_number, "13800000002");
        click(add.findViewById(R.id.tv_save));
        idleUntil(add::isFinishing);
        finishTo(list, started, add);
    }

    private MyWalletActivity wallet() {
        // Logs the seeded user in, opens the wallet directly, and waits until the seeded balance
        // is shown.
        login();
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        idleUntil(() -> "500.00".equals(text(w, R.id.tv_money)));
        return w;
    }

    /** Lays a list out tall enough to bind every row (binding the last row asks for the next page). */
    static void tall(View v) {
        // 20000 pixels is tall enough for every row, including the twelve rows in recordsPaged.
        v.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        v.layout(0, 0, 1000, 20000);
    }

    static <A extends Activity> A build(Class<A> type, Intent started) {
        // Checks that the intent targets the class, then builds the activity from that intent so
        // its extras reach it.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Hands the finished child's result back to the activity that started it. */
    static void finishTo(Activity parent, IntentForResult started, Activity child) {
        assertTrue(child.isFinishing());
        // Passes the result code and data recorded on the child's shadow to the parent's result
        // handling, then idles so the work the parent posts runs.
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        // The cast fails if the latest dialog is not a support AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Writes into the latest dialog's edit field and presses its positive button. Several helpers
     * use this to confirm an amount.
     */
    static void amount(String amount) {
        ((EditText) dialog().findViewById(android.R.id.edit)).setText(amount);
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    static void pick(int item) {
        // Clicks a list item with a null view. The idle is needed because this does not go through
        // click().
        dialog().getListView().performItemClick(null, item, 0);
        shadowOf(getMainLooper()).idle();
    }
}
