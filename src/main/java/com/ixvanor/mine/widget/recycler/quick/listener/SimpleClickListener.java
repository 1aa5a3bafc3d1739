/*
 * Base for row and child click listeners that are registered on a RecyclerView as item touch
 * listeners. A tap is found in onInterceptTouchEvent from the down and up positions. A
 * performClick goes through CLICK, which stores the clicked view in sClicked and calls
 * requestDisallowInterceptTouchEvent so each listener's onRequestDisallowInterceptTouchEvent can
 * read it. Both paths end in dispatch, which checks the adapter, holder and position before
 * calling the subclass's onClick.
 */
package com.ixvanor.mine.widget.recycler.quick.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.ixvanor.mine.widget.recycler.quick.BaseQuickAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

/**
 * 行/子控件点击: 触摸的点击在RecyclerView里直接识别(并拦截, 控件不会再点一次);
 * performClick经由CLICK交给同一RecyclerView上注册的监听.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * Static, so every listener sees the same value; it is non-null only while the call in CLICK
     * runs.
     */
    private static View sClicked;
    private float mDownX, mDownY;

    /**
     * 适配器设在每行和标记的子控件上. RecyclerView把requestDisallowInterceptTouchEvent转给它的每个
     * OnItemTouchListener, 借此把这次点击交给它们.
     */
    public static final View.OnClickListener CLICK = v -> {
        RecyclerView rv = recyclerViewOf(v);
        if (rv == null) {
            return;
        }
        sClicked = v;
        try {
            // Listeners ignore the argument; the call only makes RecyclerView visit them. The
            // finally block clears sClicked even if a listener throws, so a later unrelated
            // disallow call dispatches nothing.
            rv.requestDisallowInterceptTouchEvent(false);
        } finally {
            sClicked = null;
        }
    };

    /**
     * clicked: 被点击的控件; 触摸时为null, (x, y)为RecyclerView中的触点. 返回是否处理.
     */
    abstract boolean onClick(RecyclerView rv, BaseQuickAdapter adapter, BaseViewHolder holder, int position,
                             View clicked, float x, float y);

    private boolean dispatch(RecyclerView rv, View row, View clicked, float x, float y) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(row);
        if (!(adapter instanceof BaseQuickAdapter) || !(holder instanceof BaseViewHolder)) {
            return false;
        }
        int position = holder.getAdapterPosition();
        // NO_POSITION, 或空布局那一行
        if (position < 0 || position >= ((BaseQuickAdapter) adapter).getData().size()) {
            return false;
        }
        return onClick(rv, (BaseQuickAdapter) adapter, (BaseViewHolder) holder, position, clicked, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
        }
        if (e.getActionMasked() != MotionEvent.ACTION_UP) {
            return false;
        }
        int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
        // Example: slop 8 px, down at (100, 100), up at (105, 109): dy is 9, so this is a drag,
        // not a tap.
        if (Math.abs(e.getX() - mDownX) > slop || Math.abs(e.getY() - mDownY) > slop) {
            return false;
        }
        // Returning true on the up event makes RecyclerView take the gesture, so the child under
        // the finger gets a cancel instead of its own click.
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        return row != null && dispatch(rv, row, null, e.getX(), e.getY());
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Only a call from CLICK carries a view; any other disallow request finds sClicked null
        // and does nothing.
        View clicked = sClicked;
        RecyclerView rv = clicked == null ? null : recyclerViewOf(clicked);
        View row = rv == null ? null : rv.findContainingItemView(clicked);
        if (row != null) {
            dispatch(rv, row, clicked, 0, 0);
        }
    }

    private static RecyclerView recyclerViewOf(View view) {
        ViewParent parent = view.getParent();
        // Walks up to the nearest RecyclerView ancestor and returns null for a view that is not
        // under one.
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        return (RecyclerView) parent;
    }
}
