/*
 * Tests the HTTP layer: HttpOperation against a local com.sun HttpServer, switching the base URL,
 * building a multipart call, and a failed login that travels through HttpUtils.toSubscribe to
 * ProgressSubscriber.onFail. The call helper subscribes a plain Subscriber and waits until it has
 * completed or failed.
 */
package com.bridetor.common.common.http;

import android.app.ProgressDialog;

import com.bridetor.common.model.UserInfoModel;
import com.bridetor.common.model.UserTypeModel;
import com.bridetor.recovery.AppTestBase;
import com.bridetor.recovery.activity.start.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import rx.Subscriber;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** HttpOperation, and a failed reply through HttpUtils to onFail. */
public class HttpLayerTest extends AppTestBase {

    @Test
    public void httpOperationUnwrapsCodeOneAndReportsFailure() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back for the base URL.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", ex -> {
            // Query type=1 gets a reply with code 1 and one item; any other query gets code 7 and
            // a message, the failure case.
            byte[] b = (ex.getRequestURI().getQuery().equals("type=1")
                    ? "{\"code\":1,\"msg\":\"成功\",\"data\":[{\"id\":7,\"name\":\"业主\"}]}"
                    : "{\"code\":7,\"msg\":\"没有此类型\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        s.start();
        try {
            HttpOperation op = new HttpOperation();
            Api api = op.initRetrofit("http://127.0.0.1:" + s.getAddress().getPort() + "/").create(Api.class);
            // A code 1 reply is unwrapped to its data list, which arrives through onNext.
            Object[] ok = call(op, api.lookUserType(1));
            assertEquals("业主", ((List<UserTypeModel>) ok[0]).get(0).getName());
            Object[] failed = call(op, api.lookUserType(2));
            // A non-success code gives no onNext; the ApiException carries the reply's code and
            // msg.
            assertNull(failed[0]);
            ApiException e = (ApiException) failed[1];
            assertEquals(7, e.getResultCode());
            assertEquals("没有此类型", e.getMessage());
        } finally {
            // Stopped in finally so a failed assert does not leave the port open.
            s.stop(0);
        }
    }

    @Test
    public void httpOperationSwitchPointsTheAppAtTheNewPath() {
        // The unreachable path first ensures the next call works only if the switch took effect
        // for HttpUtils.getApi.
        HttpUtils.switchNetwrokPath("http://127.0.0.1:1/nowhere/");
        new HttpOperation().switchNetwrokPath(server.url());
        assertEquals(PHONE, api(HttpUtils.getApi().lookPersonal(PHONE)).getPhone());
    }

    @Test
    public void joinInApplicationIsAValidMultipartCall() {
        okhttp3.RequestBody text = okhttp3.RequestBody.create(HttpUtils.MEDIA_TYPE_TEXT, PHONE);
        // The Observable is never subscribed, so this only checks that the Api method accepts six
        // text parts and two null parts.
        assertNotNull(HttpUtils.getApi().bApplyJoinIn(text, text, text, text, text, text, null, null));
    }

    @Test
    public void failedReplyReachesOnFailWithMessage() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Throwable[] failed = {null};
        HttpUtils.toSubscribe(HttpUtils.getApi().login(PHONE, "654321", 1), new ProgressSubscriber<UserInfoModel>(a) {
            @Override public void onNext(UserInfoModel m) { fail("logged in"); }
            // super.onFail is kept so the base toast and dialog handling still run, which the
            // later asserts check.
            @Override public void onFail(Throwable e) { failed[0] = e; super.onFail(e); }
        });
        idleUntil(() -> failed[0] != null);
        assertNotEquals(HttpUtils.CODE_REQUEST_SUCCESS, ((ApiException) failed[0]).getResultCode());
        assertEquals("账号或密码错误", failed[0].getMessage());
        assertEquals("账号或密码错误", latestToast());
        // Idling lets the dismissal run; the latest dialog must be a ProgressDialog that is no
        // longer showing.
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static <T> Object[] call(HttpOperation op, rx.Observable<HttpResult<T>> o) {
        // Slot 0 holds the data, slot 1 the error and slot 2 a done flag set by onCompleted or
        // onError.
        Object[] r = new Object[3];
        op.toSubscribe(o, new Subscriber<T>() {
            @Override public void onCompleted() { r[2] = true; }
            @Override public void onError(Throwable e) { r[1] = e; r[2] = true; }
            @Override public void onNext(T t) { r[0] = t; }
        });
        idleUntil(() -> r[2] != null);
        return r;
    }
}
