/*
 * Static helpers that fill title-bar views. Every method accepts a null view, so layouts that lack
 * a given widget can make the same calls.
 */
package com.bridetor.common.base.title;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏: 设置文字、图标、点击和显示; view为null时不做任何事
 */
public class TitleManager {

    public static void setBack(ImageView back, View.OnClickListener onClickListener) {
        show(back, onClickListener);
    }

    public static void setTitleText(TextView title, CharSequence text) {
        if (title != null) title.setText(text);
    }

    public static void setTitleRightText(TextView right, CharSequence text, View.OnClickListener onClickListener) {
        if (right != null) right.setText(text);
        show(right, onClickListener);
    }

    public static void setTitleRightIcon(ImageView icon, int resId, View.OnClickListener onClickListener) {
        if (icon != null) icon.setImageResource(resId);
        show(icon, onClickListener);
    }

    public static void setTitleSecondRightIcon(ImageView icon, int resId, View.OnClickListener onClickListener) {
        // Does the same as setTitleRightIcon; the caller decides which icon view to pass.
        setTitleRightIcon(icon, resId, onClickListener);
    }

    public static void setVisibleTitle(RelativeLayout title, boolean visible) {
        // GONE rather than INVISIBLE, so the hidden bar takes no space.
        if (title != null) title.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Views are only ever shown here; setVisibleTitle is the one method that hides anything, and
     * it hides the whole bar.
     */
    private static void show(View view, View.OnClickListener onClickListener) {
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(onClickListener);
    }
}
