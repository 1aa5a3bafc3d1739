/*
 * Lists unaccepted orders for the current phone number and lets the user delete one after
 * confirming. requestData fetches pages filtered by ORDER_STATE_UNACCEPTED. A click on a row's
 * delete button opens a dialog through showDeleteDialog, whose listener calls reqeustDelete, and
 * on server success the order is removed from the adapter. The model is captured when the dialog
 * opens, so the later removal looks it up again rather than trusting the tapped position.
 */
package com.bridetor.recovery.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridetor.common.base.BaseNoPreRefreshFragment;
import com.bridetor.common.common.Constans;
import com.bridetor.common.common.http.HttpUtils;
import com.bridetor.common.common.http.ProgressSubscriber;
import com.bridetor.common.model.OrderUnacceptedModel;
import com.bridetor.recovery.R;
import com.bridetor.recovery.adapter.OrderUnacceptedAdapter;
import com.bridetor.recovery.common.SysInfo;
import com.ixvanor.mine.utils.DialogUtils;
import com.ixvanor.mine.widget.recycler.quick.BaseQuickAdapter;
import com.ixvanor.mine.widget.recycler.quick.listener.OnItemChildClickListener;

import java.util.List;

/**
 * 未处理的订单
 */
public class OrderUnacceptedFragment extends BaseNoPreRefreshFragment {


    OrderUnacceptedAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_srl, container, false);
        findView(view);
        prepared();
        lazyLoad();
        return view;
    }

    public static OrderUnacceptedFragment newInstance() {
        // Attaching an empty bundle gives the fragment non-null arguments.
        Bundle args = new Bundle();
        OrderUnacceptedFragment fragment = new OrderUnacceptedFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        adapter = new OrderUnacceptedAdapter(R.layout.item_unaccepted_order, null);
        setHasItemDecoration(false);

        initRecyclerView(adapter, new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete button in a row is handled; other child clicks do nothing.
                if (view.getId() == R.id.tv_delete) {
                    showDeleteDialog(OrderUnacceptedFragment.this.adapter, position);
                }
            }
        });
    }

    protected void showDeleteDialog(OrderUnacceptedAdapter adapter, int position) {
        // The model is read now, before the dialog shows, so the delete request and the removal
        // refer to the row that was tapped even if the list changes while the dialog is open.
        OrderUnacceptedModel model = adapter.getItem(position);
        // The arguments are an empty title, the question and the two button labels; the lambda
        // passed last runs reqeustDelete with the captured model.
        DialogUtils.creat(getContext(), "", "是否删除这个订单?", "是", "否", (dialog, which) -> reqeustDelete(adapter, model, position));
    }

    public void reqeustDelete(OrderUnacceptedAdapter adapter, OrderUnacceptedModel model, int position) {
        HttpUtils.toSubscribe(HttpUtils.getApi().deleteOrder(model.getId()), new ProgressSubscriber<Object>(getContext()) {
            @Override
            public void onNext(Object o) {
                // Removal goes by the model, whose row may have moved since the dialog opened.
                int index = adapter.getData().indexOf(model);
                // indexOf returns -1 when no element equals the model, and then nothing is
                // removed. If the tapped row was at 3 but now sits at 1, index is 1 and that row
                // is the one removed.
                if (index != -1)
                    adapter.remove(index);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
            }
        });
    }

    @Override
    public void requestData(boolean isRefresh) {
        HttpUtils.toSubscribe(HttpUtils.getApi().lookUnacceptedOrder(SysInfo.getPhone(), Constans.Constan.ORDER_STATE_UNACCEPTED, getPageIndex(isRefresh), getPageSize()), new ProgressSubscriber<List<OrderUnacceptedModel>>(getContext(), false) {
            @Override
            public void onNext(List<OrderUnacceptedModel> models) {
                loadSuccess();
                requestSuccess(models, isRefresh);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                requestFail(isRefresh, e);
            }
        });
    }
}
