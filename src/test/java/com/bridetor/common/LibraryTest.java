/*
 * Robolectric tests of LoginActivity's input checks and verification-code countdown, the two role
 * lists fetched through RequestUtils and shown by UserTypeListAdapter, and taking an order.
 * Waiting for replies and reading toasts go through helpers inherited from AppTestBase. Each
 * asynchronous result is awaited with idleUntil before any assert.
 */
package com.bridetor.common;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.common.adapter.UserTypeListAdapter;
import com.bridetor.common.base.start.BaseStartActivity;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.OrderReceivedModel;
import com.bridetor.common.model.UserTypeModel;
import com.bridetor.common.utils.RequestUtils;
import com.bridetor.recovery.AppTestBase;
import com.bridetor.recovery.activity.start.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** BaseStartActivity's checks and countdown, RequestUtils' calls. */
public class LibraryTest extends AppTestBase {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own LoginActivity,
     * which setup drives through create, start and resume.
     */
    private final ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
    private final LoginActivity a = c.get();

    @Test
    public void verificationCodeRefusesBadPhoneThenCountsDown() {
        EditText phone = new EditText(a);
        TextView code = new TextView(a);
        code.setClickable(true);
        // Ten digits, so it fails the phone format check: one toast, and after pending requests
        // run there is still one toast and no countdown text.
        phone.setText("1380000000");
        a.reqesutSendVerificationCode(phone, code, BaseStartActivity.TYPE_REGISTER);
        assertEquals("手机号格式不正确", latestToast());
        idleRequests();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", code.getText().toString());
        phone.setText(PHONE);
        a.reqesutSendVerificationCode(phone, code, BaseStartActivity.TYPE_REGISTER);
        // The countdown starts asynchronously, so the test waits for text before reading it.
        idleUntil(() -> code.getText().length() > 0);
        assertEquals("剩余60秒", code.getText().toString());
        assertFalse(code.isClickable());
        // Ten seconds of main-looper time take 60 down to 50 while the view stays unclickable.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("剩余50秒", code.getText().toString());
        assertFalse(code.isClickable());
        // Another 51 seconds, 61 in all, pass the end of the countdown, which restores the retry
        // text and clickability.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals("重新获取", code.getText().toString());
        assertTrue(code.isClickable());
        a.reqesutSendVerificationCode(phone, code, BaseStartActivity.TYPE_REGISTER);
        idleUntil(() -> !code.isClickable());
        // Stopping mid-countdown must restore the finished state at once.
        c.pause().stop();  // the user leaves during the countdown
        assertEquals("重新获取", code.getText().toString());
        assertTrue(code.isClickable());
    }

    @Test
    public void checksRefuseWithToasts() {
        // checkCode and checkPassword return true when they refuse, with a toast, while
        // checkPasswordAgreement returns true when it accepts.
        assertTrue(a.checkCode(""));
        assertEquals("验证码不能为空", latestToast());
        assertFalse(a.checkCode("123456"));
        assertTrue(a.checkPassword(""));
        assertEquals("密码不能为空", latestToast());
        assertFalse(a.checkPassword("123456"));
        assertFalse(a.checkPasswordAgreement("123456", "123457"));
        assertEquals("两次输入的密码不一致", latestToast());
        // Matching passwords are still refused when they contain a space.
        assertFalse(a.checkPasswordAgreement("123 456", "123 456"));
        assertEquals("密码中不能有空格", latestToast());
        assertTrue(a.checkPasswordAgreement("123456", "123456"));
    }

    @Test
    public void rolesOfEachSideListed() {
        // Side 1 and side 2 use different RequestUtils calls; the expected order is the list order
        // as rendered.
        assertEquals("[业主, 企业, 废品, 保洁]", rows(1).toString());
        assertEquals("[回收员, 回收站]", rows(2).toString());
    }

    @Test
    public void receiverTakesOrder() {
        boolean[] done = {false};
        RequestUtils.requestReceiveOrder("13900000001", 1, new ProgressSubscriber<Object>(a) {
            @Override public void onNext(Object o) { done[0] = true; }
            // onFail rethrows as AssertionError so a failed request fails the test.
            @Override public void onFail(Throwable e) { throw new AssertionError(e); }
        });
        idleUntil(() -> done[0]);
        // Reads the received orders back synchronously with toBlocking; the first entry must carry
        // the receiver just set.
        List<OrderReceivedModel> got = HttpUtils.getApi().lookReceivedOrder(PHONE, 1, 1, 10).toBlocking().single().getData();
        assertEquals(3, got.size());
        OrderReceivedModel taken = got.get(0);
        assertEquals("2024-05-20 10:00:00", taken.getCreateTime());
        assertEquals("王师傅", taken.getReceiverName());
        assertEquals("13900000001", taken.getReceiverMobile());
    }

    private List<String> rows(int side) {
        List<List<UserTypeModel>> got = new ArrayList<>();
        ProgressSubscriber<List<UserTypeModel>> s = new ProgressSubscriber<List<UserTypeModel>>(a) {
            @Override public void onNext(List<UserTypeModel> list) { got.add(list); }
        };
        if (side == 1) RequestUtils.reqesutUserType(s); else RequestUtils.reqesutBUserType(s);
        idleUntil(() -> !got.isEmpty());
        // Only the first delivered list is rendered.
        UserTypeListAdapter adapter = new UserTypeListAdapter(a, got.get(0));
        ListView list = new ListView(a);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built with no recycled view, and its tv_content text is read.
            names.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.tv_content)).getText().toString());
        }
        return names;
    }
}
