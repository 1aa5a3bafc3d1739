package com.ixvanor.mine.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * 功能描述: 创建dialog相关的类
 */
public class DialogUtils {

    public static final String CANCEL = "取消";
    public static final String CONFIRM = "确定";
    public static final String NO = "否";
    public static final String YES = "是";
    public static final String TITLE_REMINDER = "温馨提示";
    public static final String TITLE_MSG = "消息提示";
    public static final String MSG_NO_LOGIN = "您还未登录,是否进行登录?";

    /**
     * @param context                上下文
     * @param title                  标题
     * @param msg                    提示内容
     */
    public static AlertDialog creat(Context context, String title, String msg, String positiveBtnText, String negativeBtnText, DialogInterface.OnClickListener positiveBtnClickListener) {
        // No negative listener, so that button only dismisses; cancelable defaults to true.
        return creat(context, title, msg, positiveBtnText, negativeBtnText, positiveBtnClickListener, null, true);
    }

    /**
     * 创建dialog
     *
     * @param context                上下文
     * @param title                  标题
     * @param msg                    提示内容
     */
    public static AlertDialog creat(Context context, String title, String msg, String positiveBtnText, String negativeBtnText, DialogInterface.OnClickListener positiveBtnClickListener,
                                    DialogInterface.OnClickListener negativeBtnClickListener) {
        return creat(context, title, msg, positiveBtnText, negativeBtnText, positiveBtnClickListener, negativeBtnClickListener, true);
    }

    /**
     * 创建dialog
     *
     * @param context                 上下文
     * @param title                   标题
     * @param msg                     提示内容
     * @param cancelable               是否能取消
     */
    public static AlertDialog creat(Context context, String title, String msg, String positiveBtnText, String negativeBtnText, DialogInterface.OnClickListener positiveBtnClickListener,
                                    DialogInterface.OnClickListener negativeBtnClickListener, boolean cancelable) {
        // The dialog is already shown on return, so callers must not call show() again.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            builder.setMessage(msg);
        }
        // A button with empty text is not added, so its listener is dropped too.
        if (!TextUtils.isEmpty(positiveBtnText)) {
            builder.setPositiveButton(positiveBtnText, positiveBtnClickListener);
        }
        if (!TextUtils.isEmpty(negativeBtnText)) {
            builder.setNegativeButton(negativeBtnText, negativeBtnClickListener);
        }
        // With cancelable false, only a button can dismiss the dialog.
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * 创建列表选项对话框
     *
     * @param context      上下文
     * @param items        列表数据
     * @param itemListener 监听器
     */
    public static void creatItemsDialog(Context context, String[] items, DialogInterface.OnClickListener itemListener) {
        // An empty title makes the overload skip setTitle, so no title is shown.
        creatItemsDialog(context, "", items, itemListener);
    }

    /**
     * 创建列表选项对话框
     *
     * @param context      上下文
     * @param title        标题
     * @param items        列表数据
     * @param itemListener 监听器
     */
    public static void creatItemsDialog(Context context, String title, String[] items, DialogInterface.OnClickListener itemListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        // The listener's which argument is the index of the tapped entry in items.
        builder.setItems(items, itemListener);
        // Shown but not returned, so callers cannot dismiss this dialog themselves.
        builder.create().show();
    }
}
