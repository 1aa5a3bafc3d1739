/*
 * Adds paging to BaseQuickAdapter through two flags. mLoading blocks repeat requests while a page
 * is pending, and mLoadMoreEnd blocks requests after an empty page. Binding the last data row
 * posts one request on the RecyclerView given with the listener. setNewData, addData, loadMoreFail
 * and disabling all clear mLoading and cancel a posted request, so a later bind can ask again.
 */
package com.ixvanor.mine.widget.recycler;

import android.support.v7.widget.RecyclerView;

import com.ixvanor.mine.widget.recycler.quick.BaseQuickAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

import java.util.List;

/**
 * 加载更多: 绑定最后一行数据时向监听者要下一页, 只要一次; addData / loadMoreFail / setNewData 之后才会再要.
 * 返回空页(addData空列表)表示没有更多, 直到setNewData.
 */
public abstract class RefreshAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    private OnLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mEnableLoadMore = true;
    private boolean mLoading;      // 已要下一页, 还没有结果
    private boolean mLoadMoreEnd;  // 收到空页
    /**
     * Kept as one instance so removeCallbacks in rearm can cancel a request that was posted but
     * has not yet run.
     */
    private final Runnable mLoadMore = () -> mLoadMoreListener.onLoadMoreRequested();

    public RefreshAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
    }

    public void setEnableLoadMore(boolean enable) {
        mEnableLoadMore = enable;
        if (!enable) {
            rearm();
        }
    }

    public void loadMoreFail() {
        rearm();
    }

    @Override
    public void setNewData(List<T> data) {
        mLoadMoreEnd = false;
        rearm();
        super.setNewData(data);
    }

    @Override
    public void addData(List<T> data) {
        // An empty page sets the end flag; super.addData then returns without notifying, so no row
        // is rebound.
        if (data == null || data.isEmpty()) {
            mLoadMoreEnd = true;
        }
        rearm();
        super.addData(data);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        super.onBindViewHolder(holder, position);
        // Example: with 10 rows, binding position 9 asks for a page. When the empty view is the
        // only row, getData().size() - 1 is -1 and never matches.
        if (position == getData().size() - 1 && mEnableLoadMore && !mLoadMoreEnd && !mLoading
                && mLoadMoreListener != null && mRecyclerView != null) {
            mLoading = true;
            mRecyclerView.post(mLoadMore);  // 不在布局过程中回调
        }
    }

    private void rearm() {
        // Clears the in-flight flag and drops any posted request, so a result that arrives first
        // leaves no stale request behind.
        mLoading = false;
        if (mRecyclerView != null) {
            mRecyclerView.removeCallbacks(mLoadMore);
        }
    }
}
