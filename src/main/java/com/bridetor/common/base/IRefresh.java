/*
 * Contract for a list page with swipe-to-refresh and load-more. The implementer is both listeners:
 * it binds its views, starts, builds the list, fetches pages and applies each result or failure.
 */
package com.bridetor.common.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvanor.mine.widget.recycler.RefreshAdapter;

import java.util.List;

/**
 * 下拉刷新 + 加载更多的列表页
 */
public interface IRefresh extends SwipeRefreshLayout.OnRefreshListener, RefreshAdapter.OnLoadMoreListener {

    void findView(View view);

    //  isLoadedData: 是否立即请求第一页
    void start(boolean isLoadedData);

    //  子类在这里创建适配器并调用initRecyclerView
    void initView();

    void initRecyclerView(RefreshAdapter adapter, RecyclerView.ItemDecoration itemDecoration, RecyclerView.OnItemTouchListener... itemTouches);

    /**
     * isRefresh true asks for the first page; false asks for the next one.
     */
    void requestData(boolean isRefresh);

    void requestSuccess(List list, boolean isRefresh);

    void requestFail(boolean isRefresh, Throwable t);
}
