/*
 * Base fragment for a list page with pull-to-refresh and load-more paging. findView binds the
 * RecyclerView and SwipeRefreshLayout. start checks both, wires the refresh listener, runs the
 * subclass's initView and can trigger the first refresh. onRefresh and onLoadMoreRequested hand
 * off to the subclass's requestData, and requestSuccess or requestFail apply the outcome. The two
 * gestures lock each other out: a refresh turns load-more off, and a page load turns the swipe
 * layout off, until the result arrives.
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

import java.util.List;

/**
 * Fragment counterpart of BaseRefreshActivtiy: call findView(view) with the inflated layout
 * (recyclerView + srhLayout) before start().
 */
public abstract class BaseRefreshFragment extends BaseToolFragment implements IRefresh {

    public RefreshAdapter mRefreshAdapter;
    SwipeRefreshLayout mSrhLayout;
    RecyclerView mRecyclerView;

    /**
     * The last page number handed out, shared between getPageIndex and requestFail; it is 0 until
     * the first call.
     */
    private int pageIndex;
    private int pageSize = 10;
    public boolean mLoadMoreEnable = true;
    boolean mHasItemDecoration = true;

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    //  刷新为1, 每次加载更多加1; 每次请求只调用一次
    public int getPageIndex(boolean isRefresh) {
        // Example: a refresh gives 1 and two load-mores give 3. If that third page fails,
        // requestFail steps back to 2, so the next call asks for 3 again.
        pageIndex = isRefresh ? 1 : (pageIndex + 1);
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void findView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSrhLayout = view.findViewById(R.id.srhLayout);
    }

    @Override
    public void onRefresh() {
        // Load-more is off while the refresh runs; requestSuccess or requestFail turns it back on.
        mRefreshAdapter.setEnableLoadMore(false);
        requestData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more that starts while the refresh spinner is showing stops the spinner first.
        if (mSrhLayout.isRefreshing()) {
            mSrhLayout.setRefreshing(false);
        }
        // Pull-to-refresh stays off while a page loads.
        mSrhLayout.setEnabled(false);
        requestData(false);
    }

    public void requestRefreshing() {
        // Shows the spinner for refreshes started from code, which no swipe gesture triggered;
        // requestData(true) runs either way.
        if (!mSrhLayout.isRefreshing()) {
            mSrhLayout.setRefreshing(true);
        }
        requestData(true);
    }

    public void start() {
        start(true);
    }

    public void setHasItemDecoration(boolean hasItemDecoration) {
        mHasItemDecoration = hasItemDecoration;
    }

    @Override
    public void start(boolean isLoadedData) {
        // Throws while findView has not bound both views.
        if (checkNulls(new ViewGroup[]{mSrhLayout, mRecyclerView})) {
            throw new IllegalArgumentException(" place call  findView");
        }
        mSrhLayout.setColorSchemeResources(R.color.cl_srh_scheme);
        mSrhLayout.setOnRefreshListener(this);
        // initView runs before the optional first request, so the subclass can set up its adapter
        // before requestData is called.
        initView();
        if (isLoadedData) {
            requestRefreshing();
        }
    }

    public void initRecyclerView(RefreshAdapter adapter) {
        initRecyclerView(adapter, new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    public void initRecyclerView(RefreshAdapter adapter, RecyclerView.OnItemTouchListener... itemTouches) {
        initRecyclerView(adapter, new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL), itemTouches);
    }

    @Override
    public void initRecyclerView(RefreshAdapter adapter, RecyclerView.ItemDecoration itemDecoration, RecyclerView.OnItemTouchListener... itemTouches) {
        // A null adapter is accepted only when one was set earlier; that earlier adapter is then
        // reused.
        if (adapter == null && mRefreshAdapter == null) {
            throw new IllegalArgumentException("refreshAdapter  is not  null");
        }
        if (adapter != null) {
            mRefreshAdapter = adapter;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasItemDecoration(false) drops the divider even when one is passed in.
        if (itemDecoration != null && mHasItemDecoration) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        // The load-more listener is attached only when mLoadMoreEnable is true.
        mRefreshAdapter.setEnableLoadMore(isLoadMoreEnable());
        if (isLoadMoreEnable()) {
            mRefreshAdapter.setOnLoadMoreListener(this, mRecyclerView);
        }
        mRecyclerView.setAdapter(mRefreshAdapter);
        if (itemTouches != null) {
            for (RecyclerView.OnItemTouchListener itemTouch : itemTouches) {
                mRecyclerView.addOnItemTouchListener(itemTouch);
            }
        }
    }

    @Override
    public void requestSuccess(List list, boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces the items and jumps to the top; a load-more appends and switches
            // the swipe layout back on.
            mRefreshAdapter.setNewData(list);
            mSrhLayout.setRefreshing(false);
            mRecyclerView.scrollToPosition(0);
            // Restores the load-more that onRefresh switched off.
            if (isLoadMoreEnable()) mRefreshAdapter.setEnableLoadMore(true);
        } else {
            mRefreshAdapter.addData(list);
            mSrhLayout.setEnabled(true);
        }
    }

    @Override
    public void requestFail(boolean isRefresh, Throwable t) {
        if (isRefresh) {
            mSrhLayout.setRefreshing(false);
            // The adapter is null if the refresh failed before initRecyclerView ran.
            if (mRefreshAdapter != null && isLoadMoreEnable()) {
                mRefreshAdapter.setEnableLoadMore(true);
            }
        } else {
            pageIndex--;  // the failed page is asked again
            // The adapter shows the load-more as failed so it can be tried again.
            mRefreshAdapter.loadMoreFail();
            mSrhLayout.setEnabled(true);
        }
    }
}
