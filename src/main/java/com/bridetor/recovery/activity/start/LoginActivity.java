/*
 * Logs in with a phone and a password. The button click runs requestLogin, which checks both
 * fields locally and then posts them to the login request. On success the returned user is saved
 * through UserModelDao and the screen closes; failures are left to the base subscriber.
 */
package com.bridetor.recovery.activity.start;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.bridetor.common.base.UserModelDao;
import com.bridetor.common.base.start.BaseStartActivity;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.UserInfoModel;
import com.bridetor.recovery.R;
import com.ixvanor.mine.utils.IntentUtils;
import com.ixvanor.mine.utils.ToastUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseStartActivity {
    EditText etPhone;
    EditText etPassword;

    public static void start(Activity activity) {
        IntentUtils.startActivity(activity, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setBack();
        setTitleText("登录");
        // Fields are looked up after setContentView; requestLogin reads them only on a click,
        // after onCreate has finished.
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> requestLogin());
    }

    /**
     * A malformed phone or an empty password is refused with a toast before any request.
     */
    private void requestLogin() {
        String phone = getTextViewText(etPhone);
        String password = getTextViewText(etPassword);
        // isMobileNoCorrect toasts and returns false for a bad phone, and a true from
        // checkPassword also stops the login. Because || short-circuits, the password is not
        // checked once the phone fails, so only one toast appears.
        if (!isMobileNoCorrect(phone) || checkPassword(password)) {
            return;
        }
        // Type 1 is this app's side; the receiver side logs in with 2.
        HttpUtils.toSubscribe(HttpUtils.getApi().login(phone, password, 1), new ProgressSubscriber<UserInfoModel>(this) {
            @Override
            public void onNext(UserInfoModel userInfoModel) {
                // The user is stored before finish, so the screen that resumes next can read it.
                UserModelDao.insertOrUpdate(LoginActivity.this, userInfoModel);
                ToastUtils.showShort("登录成功");
                finish();
            }

            @Override
            public void onFail(Throwable e) {
                // Shows the server's message for a refused login.
                super.onFail(e);
            }
        });
    }
}
