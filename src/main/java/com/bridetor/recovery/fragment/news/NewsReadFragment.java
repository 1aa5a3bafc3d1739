/*
 * Shows the read news tab as a paged, pull-to-refresh list, the counterpart of the unread tab with
 * the same layout, adapter and endpoint. onCreateView runs findView, prepared and lazyLoad in that
 * order, so BaseNoPreRefreshFragment decides when the first load starts. initView puts a
 * NewsAdapter into read mode, and requestData fetches each page.
 */
package com.bridetor.recovery.fragment.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
 * Description:已读
 */

public class NewsReadFragment extends BaseNoPreRefreshFragment {

    NewsAdapter adapter;

    public static NewsReadFragment newInstance() {
        return new NewsReadFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_srl, container, false);
        findView(view);
        prepared();
        lazyLoad();
        return view;
    }

    @Override
    public void initView() {
        adapter = new NewsAdapter(R.layout.item_news, null);
        // TYPE_READ is what sets this adapter apart from the unread tab's, which is otherwise
        // built the same way.
        adapter.setType(NewsAdapter.TYPE_READ);
        setHasItemDecoration(false);
        initRecyclerView(adapter);
    }

    @Override
    public void requestData(boolean isRefresh) {
        // The flag "N" sent here, against "Y" in the unread tab, is the only difference in the
        // request.
        HttpUtils.toSubscribe(HttpUtils.getApi().lookNews("N", getPageIndex(isRefresh), getPageSize()), new ProgressSubscriber<List<NewsModel>>(getContext(), false) {
            @Override
            public void onNext(List<NewsModel> newsModels) {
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
