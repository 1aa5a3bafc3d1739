/*
 * Base activity for a paged pull-to-refresh RecyclerView list. start finds the SwipeRefreshLayout
 * and RecyclerView, wires the refresh listener, runs initView and can trigger the first refresh.
 * initRecyclerView installs the adapter, linear layout, divider and load-more listener. A swipe or
 * a scroll to the end calls requestData with a refresh flag; requestSuccess and requestFail then
 * replace or append rows and restore the swipe and load-more states. mRefreshAdapter must be set
 * before any refresh, load-more or result callback runs, because those dereference it.
 */
package com.bridetor.common.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bridetor.common.R;
import com.ixvanor.mine.widget.recycler.RefreshAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

import java.util.List;

public abstract class BaseRefreshActivtiy<T, K extends BaseViewHolder> extends BaseToolActivity implements IRefresh {


    public RefreshAdapter mRefreshAdapter;
    SwipeRefreshLayout mSrhLayout;
    RecyclerView mRecyclerView;

    /**
     * Last page number handed out by getPageIndex; it stays 0 until the first refresh sets it to
     * 1.
     */
    private int pageIndex;
    private int pageSize = 10;
    public boolean mLoadMoreEnable = true;
    boolean mHasItemDecoration = true;

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mLoadMoreEnable = loadMoreEnable;
    }

    /**
     * @param isRefresh 是否为刷新
     * @return int
     */
    public int getPageIndex(boolean isRefresh) {
        // A refresh resets to page 1 and a load-more advances by one. For example, a refresh gives
        // 1 and two load-mores give 2 and 3; if page 3 fails, requestFail drops the counter to 2,
        // so the next call asks for 3 again.
        pageIndex = isRefresh ? 1 : (pageIndex + 1);
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRefreshAdapter(RefreshAdapter<T, K> refreshAdapter) {
        mRefreshAdapter = refreshAdapter;
    }

    public RefreshAdapter<T, K> getRefreshAdapter() {
        return mRefreshAdapter;
    }

    public void findView() {
        findView(getWindow().getDecorView());
    }

    @Override
    public void findView(View view) {
        // Each view is looked up once and kept for later calls.
        if (mRecyclerView == null) {
            mRecyclerView = findViewById(R.id.recyclerView);
        }
        if (mSrhLayout == null) {
            mSrhLayout = findViewById(R.id.srhLayout);
        }

    }

    @Override
    public void onRefresh() {
        // Load-more is switched off so it cannot run at the same time as the refresh request;
        // requestSuccess (when isLoadMoreEnable) and requestFail switch it back on.
        mRefreshAdapter.setEnableLoadMore(false);
        requestData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops a running swipe refresh and disables swiping so no refresh starts while a page
        // loads; requestSuccess or requestFail on the load-more path switch swiping back on.
        if (mSrhLayout.isRefreshing()) {
            mSrhLayout.setRefreshing(false);
        }
        mSrhLayout.setEnabled(false);
        requestData(false);
    }


    public void requestRefreshing() {
        // Shows the spinner for a refresh started in code rather than by a swipe.
        if (!mSrhLayout.isRefreshing()) {
            mSrhLayout.setRefreshing(true);
        }
        requestData(true);
    }

    public void start() {
        start(true);
    }

    public boolean isHasItemDecoration() {
        return mHasItemDecoration;
    }

    public void setHasItemDecoration(boolean hasItemDecoration) {
        mHasItemDecoration = hasItemDecoration;
    }

    @Override
    public void start(boolean isLoadedData) {
        findView(null);
        // Both views must exist in the layout; if either is missing, this throws before any
        // listener is set.
        if (checkNulls(new ViewGroup[]{mSrhLayout, mRecyclerView})) {
            throw new IllegalArgumentException(" place call  findView");
        }
        mSrhLayout.setColorSchemeResources(R.color.cl_srh_scheme);
        mSrhLayout.setOnRefreshListener(this);
        initView();
        // Passing false leaves the first load to the subclass.
        if (isLoadedData) {
            requestRefreshing();
        }
    }

    public void initRecyclerView(RefreshAdapter<T, K> adapter) {
        initRecyclerView(adapter, getDefaultItemDecoration());
    }

    public void initRecyclerView(RefreshAdapter<T, K> adapter, RecyclerView.OnItemTouchListener... itemTouches) {
        initRecyclerView(adapter, getDefaultItemDecoration(), itemTouches);
    }

    @Override
    public void initRecyclerView(RefreshAdapter adapter, RecyclerView.ItemDecoration itemDecoration, RecyclerView.OnItemTouchListener... itemTouches) {
        if (adapter == null && mRefreshAdapter == null) {
            throw new IllegalArgumentException("refreshAdapter  is not  null");
        }
        // a null adapter keeps the one already set
        if (adapter != null) {
            setRefreshAdapter(adapter);
        }
        setLinearLayoutManager();
        // The decoration is skipped when it is null or when setHasItemDecoration(false) was called
        // before this.
        if (itemDecoration != null && isHasItemDecoration()) {
            addItemDecoration(itemDecoration);
        }
        // mLoadMoreEnable is read here, so setLoadMoreEnable must be called before
        // initRecyclerView to decide whether the load-more listener is installed.
        if (isLoadMoreEnable()) {
            mRefreshAdapter.setEnableLoadMore(true);
            mRefreshAdapter.setOnLoadMoreListener(this, mRecyclerView);
        } else {
            mRefreshAdapter.setEnableLoadMore(false);
        }
        mRecyclerView.setAdapter(mRefreshAdapter);

        if (itemTouches != null && itemTouches.length != 0) {
            for (RecyclerView.OnItemTouchListener itemTouch : itemTouches) {
                mRecyclerView.addOnItemTouchListener(itemTouch);
            }
        }
    }


    @Override
    public void requestSuccess(List list, boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces all rows and scrolls to the top; load-more is switched back on
            // only when enabled, undoing onRefresh.
            mRefreshAdapter.setNewData(list);
            mSrhLayout.setRefreshing(false);
            mRecyclerView.scrollToPosition(0);
            if (isLoadMoreEnable()) mRefreshAdapter.setEnableLoadMore(true);
        } else {
            // Appends the page and re-allows the swiping that onLoadMoreRequested turned off.
            mRefreshAdapter.addData(list);
            mSrhLayout.setEnabled(true);
        }
    }

    @Override
    public void requestFail(boolean isRefresh, Throwable t) {
        if (isRefresh) {
            mSrhLayout.setRefreshing(false);
            if (mRefreshAdapter != null) {
                mRefreshAdapter.setEnableLoadMore(true);
            }
        } else {
            pageIndex--;  // the failed page is asked again
            // Tells the adapter the page failed so that page can be requested again.
            mRefreshAdapter.loadMoreFail();
            mSrhLayout.setEnabled(true);
        }
    }

    protected final void setLinearLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    protected final void addItemDecoration() {
        addItemDecoration(getDefaultItemDecoration());
    }

    protected final void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public RecyclerView.ItemDecoration getDefaultItemDecoration() {
        // A new vertical divider is built per call, so each addItemDecoration() call adds another
        // divider.
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }
}
