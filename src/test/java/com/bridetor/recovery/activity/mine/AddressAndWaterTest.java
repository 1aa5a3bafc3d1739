package com.bridetor.recovery.activity.mine;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.model.AddressManagerModel;
import com.bridetor.common.model.WaterOrderModel;
import com.bridetor.recovery.AppTestBase;
import com.bridetor.recovery.MainActivity;
import com.bridetor.recovery.R;
import com.bridetor.recovery.activity.mine.wallet.AddAddressActivity;
import com.bridetor.recovery.activity.mine.wallet.AddressManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.bridetor.recovery.activity.mine.WalletTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: water exchanged, addresses managed, water orders confirmed (J18-J20). */
public class AddressAndWaterTest extends AppTestBase {
    static final String HOME = "北京市朝阳区建国路88号1号楼101室";

    @Test
    public void waterExchangedWithPickedAddress() {
        login();
        MyWalletActivity w = wallet();
        click(w.findViewById(R.id.tv_exchange_water));
        Dialog exchange = ShadowDialog.getLatestDialog();
        idleUntil(() -> "温馨提示: 您目前最多可以兑换10桶水,\n每桶水的价格是15.00元".equals(text(exchange, R.id.tv_hint)));
        EditText number = exchange.findViewById(R.id.et_number);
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
        assertEquals("4", number.getText().toString());
        click(exchange.findViewById(R.id.tv_confirm));
        assertFalse(exchange.isShowing());

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("兑换数量\t:\t4", text(confirm, R.id.tv_exchange_number));
        assertEquals("60.00", text(confirm, R.id.tv_total_money));
        click(confirm.findViewById(R.id.tv_confirm));
        assertEquals("请选择地址", latestToast());
        click(confirm.findViewById(R.id.ll_address));
        IntentForResult started = shadowOf(w).getNextStartedActivityForResult();
        assertEquals(102, started.requestCode);
        AddressManagerActivity pick = build(AddressManagerActivity.class, started.intent);
        RecyclerView rv = pick.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getChildCount() == 1);
        click(rv.getChildAt(0).findViewById(R.id.ll_address));
        finishTo(w, started, pick);
        assertEquals(HOME, text(confirm, R.id.tv_address));
        click(confirm.findViewById(R.id.tv_confirm));
        idleUntil(() -> "提交成功".equals(latestToast()));
        assertFalse(confirm.isShowing());

        WaterOrderActivity orders = Robolectric.buildActivity(WaterOrderActivity.class).setup().get();
        RecyclerView orv = orders.findViewById(R.id.recyclerView);
        idleUntil(() -> orv.getChildCount() == 3);
        List<String> first = visibleTexts(orv.getChildAt(0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("未配送", HOME + "\n张三13800000001", "x4", "￥60.00")));
    }

    @Test
    public void addressesAddedEditedDefaultedDeleted() {
        login();
        AddressManagerActivity a = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getChildCount() == 1);
        click(a.findViewById(R.id.tv_receiving_address));
        saveAddress(a, null, "李雷", "北京市海淀区学院路1号");
        idleUntil(() -> rv.getChildCount() == 2);
        assertEquals(Arrays.asList(true, false), defaults(rv));

        click(rv.getChildAt(1).findViewById(R.id.ll_edit));
        saveAddress(a, "李雷", "韩梅梅", "北京市海淀区学院路2号");
        idleUntil(() -> visibleTexts(rv.getChildAt(1)).contains("北京市海淀区学院路2号"));
        assertEquals("韩梅梅\t\t\t\t13800000009", text(rv.getChildAt(1), R.id.tv_name));

        click(rv.getChildAt(1).findViewById(R.id.ll_being_used));
        asked("是否设置这个地址为默认地址?");
        idleUntil(() -> defaults(rv).equals(Arrays.asList(false, true)));
        assertEquals(Arrays.asList(false, true), serverDefaults());

        click(rv.getChildAt(0).findViewById(R.id.ll_delete));
        asked("是否删除这个地址?");
        idleUntil(() -> rv.getChildCount() == 1);
        assertEquals(Arrays.asList(true), serverDefaults());
        assertEquals("北京市海淀区学院路2号", text(rv.getChildAt(0), R.id.tv_address));
    }

    @Test
    public void deliveredWaterOrderConfirmed() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.ll_water_exchange_order));
        WaterOrderActivity o = build(WaterOrderActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView rv = o.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getChildCount() == 2);
        View pending = rv.getChildAt(0), delivered = rv.getChildAt(1);
        assertEquals("未配送", text(pending, R.id.tv_order_state));
        assertEquals(o.getResources().getColor(R.color.cl_main), ((TextView) pending.findViewById(R.id.tv_order_state)).getCurrentTextColor());
        assertEquals(View.GONE, pending.findViewById(R.id.tv_confirm_receipt).getVisibility());
        assertEquals("已配送", text(delivered, R.id.tv_order_state));
        click(delivered.findViewById(R.id.tv_confirm_receipt));
        idleUntil(() -> "已完成".equals(text(rv.getChildAt(1), R.id.tv_order_state)));
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.tv_confirm_receipt).getVisibility());
        assertEquals(o.getResources().getColor(R.color.cl_red_e70012), ((TextView) rv.getChildAt(1).findViewById(R.id.tv_order_state)).getCurrentTextColor());
        List<WaterOrderModel> server = api(HttpUtils.getApi().lookWaterOrder(PHONE));
        assertEquals(2, server.get(1).getStatus());
        assertEquals(0, server.get(0).getStatus());
    }

    /** The add form, opened from the list for a result: checks the prefill, saves and hands back. */
    private static void saveAddress(AddressManagerActivity list, String prefilled, String name, String address) {
        IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        AddAddressActivity add = build(AddAddressActivity.class, started.intent);
        EditText etName = add.findViewById(R.id.et_consignee_name);
        assertEquals(prefilled == null ? "新增收货地址" : "修改地址", text(add, R.id.tv_common_title));
        assertEquals(prefilled == null ? "" : prefilled, etName.getText().toString());
        etName.setText(name);
        ((EditText) add.findViewById(R.id.et_contact_number)).setText("13800000009");
        ((EditText) add.findViewById(R.id.et_detailed_address)).setText(address);
        click(add.findViewById(R.id.tv_save));
        idleUntil(add::isFinishing);
        finishTo(list, started, add);
    }

    /** Checks the question, sees nothing changed yet, then answers 是. */
    private static void asked(String question) {
        AlertDialog d = dialog();
        assertEquals(question, text(d, android.R.id.message));
        List<Boolean> before = serverDefaults();
        assertEquals(2, before.size());
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static List<Boolean> defaults(RecyclerView rv) {
        Boolean[] marks = new Boolean[rv.getChildCount()];
        for (int i = 0; i < marks.length; i++) {
            ImageView iv = rv.getChildAt(i).findViewById(R.id.iv_being_used);
            marks[i] = shadowOf(iv.getDrawable()).getCreatedFromResId() == R.drawable.ic_address_manager_select;
        }
        return Arrays.asList(marks);
    }

    private static List<Boolean> serverDefaults() {
        List<AddressManagerModel> l = api(HttpUtils.getApi().lookAddress(PHONE));
        Boolean[] marks = new Boolean[l.size()];
        for (int i = 0; i < marks.length; i++) marks[i] = l.get(i).isBeingUsed();
        return Arrays.asList(marks);
    }
}
