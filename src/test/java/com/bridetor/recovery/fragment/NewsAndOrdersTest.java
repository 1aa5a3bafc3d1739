/*
 * Exercises MainActivity's news tabs and the My orders screen against the test server. The page
 * helper takes a page's list from the pager adapter's fragment, and tab() taps a tab, waits until
 * that list has rows and lets the layout settle. The first test shows the unread page loads only
 * once its tab is tapped. The second logs in, deletes an unaccepted order after the confirm
 * dialog, dials a received order's collector, and confirms a completed order twice, the second
 * attempt being refused.
 */
package com.bridetor.recovery.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.model.OrderUnacceptedModel;
import com.bridetor.recovery.AppTestBase;
import com.bridetor.recovery.MainActivity;
import com.bridetor.recovery.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.bridetor.recovery.fragment.ReferenceFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The message tabs' lazy loading and My orders' three tabs. */
public class NewsAndOrdersTest extends AppTestBase {

    @Test
    public void eachMessageTabLoadsWhenShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_news));
        // Both pages' lists exist already, yet only the read page starts loading.
        RecyclerView read = page(main, 0), unread = page(main, 1);
        idleUntil(() -> count(read) == 10);
        // Lets any pending request finish, so an eager unread load would show up as rows here.
        idleRequests();
        assertEquals(0, count(unread));
        assertTrue(visibleTexts(read).contains("感谢您的反馈"));
        // The second tab is labelled as the unread page.
        assertEquals("未读", ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).getText());
        RecyclerView shown = tab(main, 1);
        // The first unread row shows type, date and title, in that order.
        assertEquals(Arrays.asList("系统消息", "2024年05月12日", "节假日回收时间调整通知"), visibleTexts(shown.getChildAt(0)));
    }

    @Test
    public void myOrdersDeleteCallAndConfirm() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.ll_my_order));
        Activity orders = next(main);
        assertEquals("我的订单", ((TextView) orders.findViewById(R.id.tv_common_title)).getText().toString());
        // Tab labels are read from the tab layout's views, in order.
        assertEquals(Arrays.asList("待接单", "已领取", "已完成"), visibleTexts(orders.findViewById(R.id.tabLayout)));
        RecyclerView unaccepted = tab(orders, 0);
        assertEquals(2, count(unaccepted));
        // The first unaccepted row shows "无" and two per-jin prices.
        assertTrue(visibleTexts(unaccepted.getChildAt(0)).containsAll(Arrays.asList("无", "8/斤", "2/斤")));
        click(unaccepted.getChildAt(0).findViewById(R.id.tv_delete));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("是否删除这个订单?"));
        // Confirming the dialog deletes the order; the list then shrinks from two rows to one.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        idleUntil(() -> count(unaccepted) == 1);
        List<Integer> left = new ArrayList<>();
        // Queried directly from the server: only order 1 remains, so the delete reached the server
        // and did not just drop an adapter row.
        for (OrderUnacceptedModel o : HttpUtils.getApi().lookUnacceptedOrder(PHONE, 0, 1, 10).toBlocking().single().getData()) left.add(o.getId());
        assertEquals(Collections.singletonList(1), left);

        RecyclerView received = tab(orders, 1);
        assertTrue(visibleTexts(received.getChildAt(0)).containsAll(Arrays.asList("王师傅", "13900000001")));
        click(received.getChildAt(0).findViewById(R.id.tv_immediate_contact));
        // Contact starts ACTION_DIAL with the collector's number, which opens the dialer and needs
        // no call permission.
        Intent dial = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        RecyclerView completed = tab(orders, 2);
        click(completed.getChildAt(0).findViewById(R.id.tv_confirm_order));
        // The first confirmation is accepted with this toast.
        idleUntil(() -> "已经确认".equals(latestToast()));
        click(completed.getChildAt(0).findViewById(R.id.tv_confirm_order));
        idleUntil(() -> "该订单已确认收货".equals(latestToast()));  // refused by supplygood/confirmReceiptMyOrder
    }

    /** Taps the i-th tab and returns its page's list once it loaded. */
    private static RecyclerView tab(Activity a, int i) {
        // TabLayout's first child holds the tab views, so its child i is the view of tab i.
        click(((ViewGroup) ((TabLayout) a.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(i));
        RecyclerView rv = page(a, i);
        // Rows in the adapter are not enough for getChildAt(0); settle idles the main looper 100
        // ms so the list lays out and binds them.
        idleUntil(() -> count(rv) > 0);
        settle();
        return rv;
    }

    /**
     * Relies on getItem returning the fragment already in the pager; a newly built one would have
     * no view and getView() would give null.
     */
    private static RecyclerView page(Activity a, int i) {
        ViewPager vp = a.findViewById(R.id.vp_content);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerView);
    }
}
