/*
 * Base screen for sign-up and password-reset flows that requests an SMS code and runs a countdown
 * on the get-code button. A successful request builds a TimeCount of millisInFuture (60 000 ms)
 * ticking every countDownInterval (1 000 ms), so the button counts down in one-second steps. A
 * failure or onStop cancels the running timer and restores the button. The check helpers wrap
 * MineUtils and the inherited toastTextEmpty.
 */
package com.bridetor.common.base.start;

import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.common.R;
import com.bridetor.common.base.BaseToolActivity;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.utils.RequestUtils;
import com.ixvanor.mine.utils.MineUtils;

/**
 * 起始页父类
 *
 *
 */
public class BaseStartActivity extends BaseToolActivity {
    /**发送验证码发送的类型注册*/
    public static final String TYPE_REGISTER = "register";
    /**发送验证码发送的类型重设密码*/
    public static final String TYPE_RESET = "reset";
    /**时钟时间*/
    protected static long millisInFuture = 60 * 1000;
    /**时间自减数*/
    protected static long countDownInterval = 1000;
    /**时间统计*/
    private TimeCount time;

    /**
     * Cancelling here stops ticks from writing to the button after the screen leaves the
     * foreground.
     */
    @Override
    public void onStop() {
        cancelTime();
        super.onStop();
    }

    /**
     * 描述：请求发送验证码方法
     * @param etPhone 手机号
     * @param tvGetCode 获取验证码
     * @param type register 注册
     */
    public void reqesutSendVerificationCode(final EditText etPhone, final TextView tvGetCode, final String type){
        String phone = MineUtils.getTextViewText(etPhone);
        // An invalid number returns before any request is sent, so no timer starts.
        if (!MineUtils.isMobileNoCorrect(phone)){
            return;
        }

        RequestUtils.reqesutSendVerificationCode(phone, type, new ProgressSubscriber<Object>(this) {
            @Override
            public void onNext(Object result) {
                // The timer starts only after the server accepts the request, and it is kept in
                // the field so cancelTime and onFail can reach it.
                time = new TimeCount(millisInFuture, countDownInterval, tvGetCode);
                time.start();
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // On failure, any earlier countdown is stopped and the button becomes clickable
                // again with the retry text.
                if (time != null){
                    time.cancel();
                    time.recapture();
                }
            }
        });
    }

    /**
     * 取消倒计时, 按钮恢复为重新获取
     */
    public void cancelTime(){
        if (time != null){
            time.cancel();
            time.recapture();
        }
    }

    /**
     * 手机号码校验
     */
    public boolean isMobileNoCorrect(String phone){
        return MineUtils.isMobileNoCorrect(phone);
    }

    /**
     * 验证码非空校验
     */
    public boolean checkCode(String code){
        return toastTextEmpty(code, getString(R.string.str_code_empty));
    }

    /**
     * 新密码非空校验
     */
    public boolean checkPassword(String newPassword){
        return toastTextEmpty(newPassword, getString(R.string.str_password_no_empty));
    }

    /**
     * 新密码和确认密码相同才能提交估计密码中间不能有空字符
     */
    public boolean checkPasswordAgreement(String newPassword, String newPasswordAgain){
        return MineUtils.checkPasswordAgreement(newPassword, newPasswordAgain);
    }

}
