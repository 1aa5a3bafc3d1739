/*
 * Implements the dialog ViewHolder interface with no content: initViewHolder returns null instead
 * of a view.
 */
package com.bridetor.recovery.widget;

import android.content.Context;
import android.view.View;

import com.ixvanor.mine.widget.dialog.ViewHolder;

public class SimpleViewHolder implements ViewHolder {
    @Override
    public View initViewHolder(Context context) {
        return null;
    }
}
