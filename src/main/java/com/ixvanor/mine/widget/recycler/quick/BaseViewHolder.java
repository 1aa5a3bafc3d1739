/*
 * Row holder that caches child views by id and records which child ids report item-child clicks.
 */
package com.ixvanor.mine.widget.recycler.quick;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.ixvanor.mine.widget.recycler.quick.listener.SimpleClickListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final Set<Integer> mChildClickViewIds = new LinkedHashSet<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // A miss runs findViewById and stores the result. A stored null looks like a miss the next
        // time, so that id is searched again.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * 标记子控件: 点击(触摸或performClick)交给RecyclerView上的OnItemChildClickListener
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        // The id is recorded even when its view is not found. The LinkedHashSet drops repeats and
        // keeps insertion order, which is the order OnItemChildClickListener tries them in.
        mChildClickViewIds.add(viewId);
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(SimpleClickListener.CLICK);
        }
        return this;
    }

    public Set<Integer> getChildClickViewIds() {
        return mChildClickViewIds;
    }
}
