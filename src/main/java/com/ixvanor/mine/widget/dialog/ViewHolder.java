/*
 * Supplies the View that a dialog shows, built from the given Context.
 */
package com.ixvanor.mine.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * 弹窗内容提供者: 生成放入dialog的View
 */
public interface ViewHolder {

    View initViewHolder(Context context);
}
