/*
 * Keeps a private copy of the item list and inflates one layout per row, handing each row's item
 * to the subclass's convert. When the list is empty and an empty view is set, the adapter reports
 * a single row of a separate view type whose FrameLayout holds that view. Every data row view gets
 * SimpleClickListener.CLICK, which routes performClick to the item touch listeners on the
 * RecyclerView. setNewData, addData and remove keep notifications matched to the row count.
 */
package com.ixvanor.mine.widget.recycler.quick;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvanor.mine.widget.recycler.quick.listener.SimpleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器: 数据为空且设置了空布局时, 空布局是唯一的一行
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Only needs to differ from 0, the type of every data row.
     */
    private static final int EMPTY_VIEW = 0x555;

    /**
     * Set when the first row view is created, so it is null before then; convert may use it.
     */
    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mData;
    private View mEmptyView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        // The given list is copied, so later changes to the caller's list are not seen; null
        // becomes an empty list.
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        // Returns the live internal list, not a copy.
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        if (start == 0) {
            notifyDataSetChanged();  // 空布局那一行被数据替换
        } else {
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void remove(int position) {
        mData.remove(position);
        // Checked after removing: with an empty view set, removing the last item keeps the count
        // at 1, so a range removal would be wrong.
        if (isEmptyViewShown()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            // Rebinds the rows after the removed one so their positions shift: with 5 items,
            // removing index 2 leaves 4 and refreshes positions 2 and 3.
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    private boolean isEmptyViewShown() {
        return mData.isEmpty() && mEmptyView != null;
    }

    @Override
    public int getItemCount() {
        return isEmptyViewShown() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyViewShown() ? EMPTY_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            FrameLayout frame = new FrameLayout(mContext);
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return (K) new BaseViewHolder(frame);
        }
        K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        // Data rows only; the empty-view row gets no click handler.
        holder.itemView.setOnClickListener(SimpleClickListener.CLICK);
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert(holder, mData.get(position));
            return;
        }
        ViewGroup frame = (ViewGroup) holder.itemView;
        // A View has one parent, so the shared empty view is detached from any earlier frame
        // before it is added. When it is already in this frame, nothing changes.
        if (mEmptyView.getParent() != frame) {
            if (mEmptyView.getParent() != null) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            frame.removeAllViews();
            frame.addView(mEmptyView);
        }
    }
}
