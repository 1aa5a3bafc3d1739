/*
 * Drives login under Robolectric. The Mine tab starts logged out, and My order leads to
 * LoginActivity. A malformed phone, an empty password and a wrong password are each refused with a
 * toast, while the right password finishes the screen and stores the user. The second test runs
 * application startup again after a stored login and checks that the Mine tab reads the account
 * back.
 */
package com.bridetor.recovery.activity.start;

import android.view.View;

import com.bridetor.common.base.UserModelDao;
import com.bridetor.recovery.AppTestBase;
import com.bridetor.recovery.MainActivity;
import com.bridetor.recovery.R;
import com.bridetor.recovery.common.SysInfo;
import com.bumptech.glide.request.target.ViewTarget;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.*;

/** Login from the Mine tab and the stored user read back at start. */
public class LoginTest extends AppTestBase {

    @Test
    public void loginFromMineTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        click(main.findViewById(R.id.ll_mine));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_login).getVisibility());
        // While logged out, My order opens LoginActivity too; that one is finished at once so the
        // next tap on tv_go_login is checked on a fresh screen.
        click(main.findViewById(R.id.ll_my_order));
        next(main, LoginActivity.class).finish();
        click(main.findViewById(R.id.tv_go_login));
        LoginActivity login = next(main, LoginActivity.class);
        assertEquals("登录", text(login, R.id.tv_common_title));
        type(login, R.id.et_password, PASSWORD);
        // Ten digits, so the phone format check refuses it before any request.
        type(login, R.id.et_phone, "1380000000");
        click(login.findViewById(R.id.btn_login));
        assertEquals("手机号格式不正确", latestToast());
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "");
        click(login.findViewById(R.id.btn_login));
        idleRequests();
        assertEquals("密码不能为空", latestToast());
        // Exactly two toasts so far: each local check toasted once, and the empty-password tap
        // added no further toast after idleRequests.
        assertEquals(2, ShadowToast.shownToastCount());
        type(login, R.id.et_password, "654321");
        click(login.findViewById(R.id.btn_login));
        idleUntil(() -> "账号或密码错误".equals(latestToast()));
        assertFalse(login.isFinishing());
        type(login, R.id.et_password, PASSWORD);
        click(login.findViewById(R.id.btn_login));
        idleUntil(login::isFinishing);
        assertEquals("登录成功", latestToast());
        assertEquals(PHONE, UserModelDao.query(login).getPhone());
        // No log line may carry the password parameter of the login request.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) assertFalse(line.msg, line.msg.contains("password="));
        // Cycling MainActivity back to resumed is what the assertions below rely on to show the
        // new user on the Mine tab.
        c.pause().stop().restart().resume();
        assertEquals(PHONE, text(main, R.id.tv_account));
        assertEquals("业主", text(main, R.id.tv_identity));
    }

    @Test
    public void storedUserReadBackAtStart() throws Exception {
        login();
        // Clears the in-memory user, so the account shown later has to come from what login
        // stored.
        UserModelDao.setUserInfo(null);
        // Glide refuses a second ViewTarget.setTagId once a tag id is set or used; resetting both
        // static fields lets startup run again without that exception.
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            Field f = ViewTarget.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("tagId") ? null : Boolean.FALSE);
        }
        ((SysInfo) RuntimeEnvironment.getApplication()).onCreate();
        MainActivity main = mineTab();
        assertEquals(PHONE, text(main, R.id.tv_account));
        assertEquals("业主", text(main, R.id.tv_identity));
    }

}
