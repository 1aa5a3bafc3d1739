/*
 * Shows the unread news tab as a paged, pull-to-refresh list. onCreateView inflates the list
 * layout, then calls findView, prepared and lazyLoad in that order, leaving the timing of the
 * first load to BaseNoPreRefreshFragment. initView sets up a NewsAdapter in unread mode, and
 * requestData fetches pages of news.
 */
package com.bridetor.recovery.fragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridetor.common.base.BaseNoPreRefreshFragment;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.NewsModel;
import com.bridetor.recovery.R;
import com.bridetor.recovery.adapter.NewsAdapter;

import java.util.List;

/**
 * Description:未读
 */

public class NewsNoReadFragment extends BaseNoPreRefreshFragment {

    NewsAdapter adapter;

    public static NewsNoReadFragment newInstance() {
        return new NewsNoReadFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_srl, container, false);
        findView(view);
        prepared();
        lazyLoad();
        return view;
    }

    @Override
    public void initView() {
        adapter = new NewsAdapter(R.layout.item_news, null);
        // The read tab uses TYPE_READ with the same adapter and row layout.
        adapter.setType(NewsAdapter.TYPE_NO_READ);
        setHasItemDecoration(false);
        initRecyclerView(adapter);
    }

    @Override
    public void requestData(boolean isRefresh) {
        // The first argument is the flag "Y"; the read tab sends "N" to the same endpoint, so that
        // value alone selects which set of news this tab receives.
        HttpUtils.toSubscribe(HttpUtils.getApi().lookNews("Y", getPageIndex(isRefresh), getPageSize()), new ProgressSubscriber<List<NewsModel>>(getContext(), false) {
            @Override
            public void onNext(List<NewsModel> newsModels) {
                // loadSuccess runs before requestSuccess on each successful page, while a failure
                // goes only to requestFail.
                loadSuccess();
                requestSuccess(newsModels, isRefresh);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                requestFail(isRefresh, e);
            }
        });
    }
}
