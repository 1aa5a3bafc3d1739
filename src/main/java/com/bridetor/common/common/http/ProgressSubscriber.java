/*
 * Rx subscriber base that ties an optional loading dialog to the request's lifetime through
 * ProgressDialogHandler messages. It leaves onNext to subclasses and sends errors to onFail, which
 * subclasses can override.
 */
package com.bridetor.common.common.http;

import android.content.Context;

import com.ixvanor.mine.utils.ToastUtils;

import rx.Subscriber;

/**
 * 请求订阅者: 可选的进度框在onStart打开, 完成或出错时关闭; 取消进度框即取消订阅.
 * 出错交给onFail, 默认提示服务器的msg或网络连接失败.
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private ProgressDialogHandler mProgressDialogHandler;

    public ProgressSubscriber(Context context) {
        this(context, true);
    }

    public ProgressSubscriber(Context context, boolean showProgress) {
        if (showProgress)
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    @Override
    public void onStart() {
        if (mProgressDialogHandler != null)
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        onFail(e);
    }

    public void onFail(Throwable e) {
        ToastUtils.showShort(e instanceof ApiException ? e.getMessage() : "网络连接失败");
    }

    @Override
    public void onCancelProgress() {
        if (!isUnsubscribed())
            unsubscribe();
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // The handler is dropped after the first dismiss. After that, any later onCompleted or
            // onError posts nothing, and onStart can no longer show a dialog.
            mProgressDialogHandler = null;
        }
    }
}
