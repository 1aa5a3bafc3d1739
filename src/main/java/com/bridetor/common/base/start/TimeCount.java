/*
 * Countdown bound to one TextView: construction makes the view unclickable, each tick writes the
 * remaining whole seconds, and finishing or recapture restores the retry text and clickability.
 */
package com.bridetor.common.base.start;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 计时统计类
 *
 */
public class TimeCount extends CountDownTimer {

    /**
     * 文本控件
     */
    TextView tvGetCode;
    String formatStr = "剩余%d秒";

    public TimeCount(long millisInFuture, long countDownInterval, TextView tvGetCode) {
        super(millisInFuture, countDownInterval);
        this.tvGetCode = tvGetCode;
        tvGetCode.setClickable(false);
    }

    /**
     * 获取文本控件
     */
    public TextView getTextView() {
        return tvGetCode;
    }

    /**
     * 倒计时结束
     */
    @Override
    public void onFinish() {
        // Finishing uses the same reset as an explicit cancel.
        recapture();
    }

    /**
     * 倒计时一秒
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59 999 ms left shows 59 seconds.
        tvGetCode.setText(String.format(formatStr, millisUntilFinished / 1000));
    }

    /**
     * 重新获取
     */
    public void recapture() {
        if (tvGetCode != null) {
            tvGetCode.setText("重新获取");
            tvGetCode.setClickable(true);
        }
    }
}
