/*
 * Reports a click on a child marked through addOnClickListener. For a performClick it matches the
 * clicked view by identity; for a touch it hit-tests each marked child. The first match in marking
 * order wins.
 */
package com.ixvanor.mine.widget.recycler.quick.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvanor.mine.widget.recycler.quick.BaseQuickAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

/**
 * 只响应BaseViewHolder.addOnClickListener标记的子控件
 */
public abstract class OnItemChildClickListener extends SimpleClickListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    boolean onClick(RecyclerView rv, BaseQuickAdapter adapter, BaseViewHolder holder, int position,
                    View clicked, float x, float y) {
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child != null && (clicked != null ? child == clicked : contains(rv, child, x, y))) {
                onSimpleItemChildClick(adapter, child, position);
                return true;
            }
        }
        return false;
    }

    private static boolean contains(RecyclerView rv, View child, float x, float y) {
        int[] c = new int[2];
        int[] r = new int[2];
        child.getLocationInWindow(c);
        rv.getLocationInWindow(r);
        // Moves the point from RecyclerView to child coordinates through window positions:
        // RecyclerView at (0, 100), child at (20, 150) and touch (30, 60) give (10, 10).
        float cx = x + r[0] - c[0];
        float cy = y + r[1] - c[1];
        return child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0
                && cx < child.getWidth() && cy < child.getHeight();
    }
}
