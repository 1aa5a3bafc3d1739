/*
 * Opens ReleaseActivity through Home's owner-supply entry with the seeded user logged in, then
 * fills the form. Typing an address shows search tips from the server, picking one hides the list,
 * and saving adds an unaccepted order. The second test saves without picking a tip and expects a
 * refusal. Orders are counted through lookUnacceptedOrder: the server starts with two, and a
 * successful release makes three.
 */
package com.bridetor.recovery.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.model.OrderUnacceptedModel;
import com.bridetor.recovery.AppTestBase;
import com.bridetor.recovery.MainActivity;
import com.bridetor.recovery.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

/** ReleaseActivity from the Home entry, address search to saved order. */
public class ReleaseActivityTest extends AppTestBase {

    @Test
    public void releaseFromSearchToSavedOrder() {
        ReleaseActivity r = open();
        assertEquals(PHONE, text(r, R.id.et_mobile));
        type(r, R.id.et_address, "广州");
        RecyclerView tips = r.findViewById(R.id.rv_tip);
        // Waits until the search answer has made the tip list visible with exactly one entry.
        idleUntil(() -> tips.getVisibility() == View.VISIBLE && tips.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no row views until it is measured and laid out, so without this
        // step visibleTexts would find nothing.
        layout(tips);
        assertEquals("[广州塔, 广州市海珠区阅江西路222号]", visibleTexts(tips).toString());
        click(tips.getChildAt(0));
        assertEquals(View.GONE, tips.getVisibility());
        type(r, R.id.et_yellow_plate, "12");
        type(r, R.id.et_other, "3");
        type(r, R.id.et_descn, "楼下");
        click(r.findViewById(R.id.tv_release));
        idleUntil(r::isFinishing);
        assertEquals("发布成功", latestToast());
        // The new order comes first in the list. Yellow plate maps to weight1 and other to
        // weight5, and the untouched weights come back as empty strings.
        OrderUnacceptedModel o = unaccepted().get(0);
        assertEquals(3, unaccepted().size());
        assertArrayEquals(new String[]{"12", "", "", "", "3"}, new String[]{o.getWeight1(), o.getWeight2(),
                o.getWeight3(), o.getWeight4(), o.getWeight5()});
    }

    @Test
    public void releaseWithoutPickedAddressRefused() {
        ReleaseActivity r = open();
        type(r, R.id.et_address, "北京市朝阳区");
        type(r, R.id.et_yellow_plate, "5");
        click(r.findViewById(R.id.tv_release));
        // Idles a second so any request the click made would have been answered. The count stays
        // at the seeded two.
        idleRequests();
        assertEquals("请选择地址", latestToast());
        assertFalse(r.isFinishing());
        assertEquals(2, unaccepted().size());
    }

    private ReleaseActivity open() {
        login();
        MainActivity m = main();
        click(m.findViewById(R.id.ll_owner_supply_release));
        // The entry starts ReleaseActivity only after some asynchronous work, so the test waits
        // for the intent instead of reading it at once.
        idleUntil(() -> org.robolectric.Shadows.shadowOf(m).peekNextStartedActivity() != null);
        ReleaseActivity r = next(m, ReleaseActivity.class);
        assertEquals(m.getString(R.string.str_owner_supply_release), text(r, R.id.tv_common_title));
        return r;
    }

    private static List<OrderUnacceptedModel> unaccepted() {
        return HttpUtils.getApi().lookUnacceptedOrder(PHONE, 0, 1, 100).toBlocking().single().getData();
    }

    private static void layout(View v) {
        int w = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        v.measure(w, View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 2000);
    }
}
