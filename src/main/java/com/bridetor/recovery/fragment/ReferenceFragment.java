/*
 * Shows a paged, pull-to-refresh list of reference entries for the current phone number.
 * onCreateView inflates a layout with a title bar, binds the title view, sets its text and calls
 * start(). initView builds the adapter and list, and requestData fetches one page per call and
 * hands the result or the error back to BaseRefreshFragment through requestSuccess or requestFail,
 * each with the same refresh flag.
 */
package com.bridetor.recovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridetor.common.base.BaseRefreshFragment;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.ReferenceModel;
import com.bridetor.recovery.R;
import com.bridetor.recovery.adapter.ReferenceAdapter;
import com.bridetor.recovery.common.SysInfo;

import java.util.List;

public class ReferenceFragment extends BaseRefreshFragment {

    ReferenceAdapter adapter;

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;

    public static ReferenceFragment newInstance() {
        return new ReferenceFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_title_srl, container, false);
        // The binder is kept in the inherited unbinder field, and tvCommonTitle is only set once
        // this call returns, so binding must come before setTitleText.
        unbinder = ButterKnife.bind(this, view);
        findView(view);
        setTitleText(tvCommonTitle, getString(R.string.str_main_reference));
        start();
        return view;
    }

    @Override
    public void initView() {
        adapter = new ReferenceAdapter(R.layout.item_reference, null);
        setHasItemDecoration(false);
        initRecyclerView(adapter);
    }

    @Override
    public void requestData(boolean isRefresh) {
        // The page index depends on whether this is a refresh, and the page size comes from the
        // base class.
        HttpUtils.toSubscribe(HttpUtils.getApi().lookReference(SysInfo.getPhone(), getPageIndex(isRefresh), getPageSize()), new ProgressSubscriber<List<ReferenceModel>>(getContext(), false) {
            @Override
            public void onNext(List<ReferenceModel> referenceModels) {
                requestSuccess(referenceModels, isRefresh);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                requestFail(isRefresh, e);
            }
        });
    }
}
