/*
 * A row of dot views: initView builds one oval per page, each with its own drawable, and
 * setCurrent recolors them.
 */
package com.ixvanor.mine.widget.roll.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 每页一个圆点, 当前页为focusColor, 其余为normalColor
 */
public class ColorPointHintView extends LinearLayout {

    private final int mFocusColor;
    private final int mNormalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        mFocusColor = focusColor;
        mNormalColor = normalColor;
        setOrientation(HORIZONTAL);
    }

    public void initView(int count) {
        removeAllViews();
        // Dots are 6 dip with half a dot of margin on each side: at density 2 they are 12 px wide
        // and 24 px apart, centre to centre.
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(view, lp);
        }
        // A new set always starts with the first dot focused.
        setCurrent(0);
    }

    public void setCurrent(int current) {
        // An index outside 0..count-1 leaves every dot in the normal color.
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == current ? mFocusColor : mNormalColor);
        }
    }
}
