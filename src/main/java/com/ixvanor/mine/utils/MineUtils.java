/*
 * Static helpers for string joining, null and empty checks, form checks that toast their own
 * messages, and small view and dialer actions; the toasting checks need ToastUtils to be
 * registered first.
 */
package com.ixvanor.mine.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

/**
 * 常用工具
 */
public class MineUtils {

    /** 拼接字符串, null 跳过 */
    public static String toStringBuilder(String... strs) {
        StringBuilder builder = new StringBuilder();
        // Example: ("a", null, "b") gives "ab"; no arguments give an empty string.
        for (String str : strs) {
            if (str != null)
                builder.append(str);
        }
        return builder.toString();
    }

    public static boolean checkNull(Object obj) {
        return obj == null;
    }

    /** 任一为null返回true */
    public static <T> boolean checkNulls(T... objs) {
        // A null array counts as a null; an empty one holds none and returns false.
        if (objs == null)
            return true;
        for (T obj : objs) {
            if (obj == null)
                return true;
        }
        return false;
    }

    /** 去掉首尾空白的文字 */
    public static String getTextViewText(TextView textView) {
        // The TextView must be non-null; spaces inside the text are kept.
        return textView.getText().toString().trim();
    }

    /** text为空时toast提示msg并返回true */
    public static boolean toastTextEmpty(CharSequence text, CharSequence msg) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(String.valueOf(msg));
            return true;
        }
        return false;
    }

    /** obj为null时toast提示msg并返回true */
    public static <T> boolean toastNull(T obj, CharSequence msg) {
        if (obj == null) {
            ToastUtils.showShort(String.valueOf(msg));
            return true;
        }
        return false;
    }

    public static String setEmptyPlaceholder(String text, String placeholder) {
        return TextUtils.isEmpty(text) ? placeholder : text;
    }

    /** 手机号校验(1开头11位), 不正确时toast提示 */
    public static boolean isMobileNoCorrect(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        // matches needs the whole string to fit, so it must be exactly 11 digits starting with 1;
        // a 12-digit string fails.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.showShort("手机号格式不正确");
            return false;
        }
        return true;
    }

    /** 两次密码一致且不含空白字符, 否则toast提示 */
    public static boolean checkPasswordAgreement(String password, String passwordAgain) {
        // Equality is checked first, so a pair that differs and also has spaces shows only the
        // mismatch message; a null first password fails here.
        if (password == null || !password.equals(passwordAgain)) {
            ToastUtils.showShort("两次输入的密码不一致");
            return false;
        }
        // Any whitespace anywhere in the password fails, including tabs and newlines.
        if (password.matches(".*\\s.*")) {
            ToastUtils.showShort("密码中不能有空格");
            return false;
        }
        return true;
    }

    /** 是clazz的实例时转换, 否则null */
    public static <T> T transformation(Parcelable parcelable, Class<T> clazz) {
        // isInstance is false for null, so null in gives null out.
        return clazz.isInstance(parcelable) ? clazz.cast(parcelable) : null;
    }

    /** 任一为空返回true */
    public static boolean isEmptyFromArray(String... strs) {
        // Stops at the first null or empty string; zero arguments give false.
        for (String str : strs) {
            if (TextUtils.isEmpty(str))
                return true;
        }
        return false;
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** 打开拨号页面 */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** 设置文字并把光标移到末尾 */
    public static void moveCursorEnd(EditText editText, String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }
}
