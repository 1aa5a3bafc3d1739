/*
 * Main-thread Handler that shows and dismisses one loading dialog in answer to messages, so
 * callers on any thread can post show and dismiss requests. At most one dialog exists at a time:
 * pd is set when the dialog is shown and cleared when it is dismissed.
 */
package com.bridetor.common.common.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 进度框: 消息1显示(仅当context是未结束的Activity), 消息2关闭
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private final Context context;
    private final ProgressCancelListener mProgressCancelListener;
    private final boolean cancelable;
    private ProgressDialog pd;

    public ProgressDialogHandler(Context context) {
        this(context, null, false);
    }

    public ProgressDialogHandler(Context context, ProgressCancelListener listener, boolean cancelable) {
        // Bound to the main looper, so dialog calls always run on the UI thread, whichever thread
        // created the handler.
        super(Looper.getMainLooper());
        this.context = context;
        this.mProgressCancelListener = listener;
        this.cancelable = cancelable;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == SHOW_PROGRESS_DIALOG) {
            // A second show while a dialog is up is ignored. So is a show for a context that is
            // not an Activity, or for an Activity that is finishing.
            if (pd != null || !(context instanceof Activity) || ((Activity) context).isFinishing())
                return;
            pd = new ProgressDialog(context);
            pd.setMessage("加载中...");
            pd.setCancelable(cancelable);
            pd.setCanceledOnTouchOutside(false);
            // Touching outside never cancels the dialog; a cancel, when cancelable is true, is
            // passed to the listener if there is one.
            pd.setOnCancelListener(dialog -> {
                if (mProgressCancelListener != null)
                    mProgressCancelListener.onCancelProgress();
            });
            pd.show();
        } else if (msg.what == DISMISS_PROGRESS_DIALOG && pd != null) {
            pd.dismiss();
            pd = null;
        }
    }
}
