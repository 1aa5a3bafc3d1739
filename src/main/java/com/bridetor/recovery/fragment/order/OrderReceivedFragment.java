/*
 * Lists accepted orders for the current phone number and lets the user phone the receiver of one.
 * requestData fetches pages filtered by ORDER_STATE_RECEIVED and passes each result through
 * loadSuccess and requestSuccess, or sends errors to requestFail. initView registers a child-click
 * listener on the adapter. onCreateView starts the base class's lazy loading via findView,
 * prepared and lazyLoad, in that order.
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
import com.bridetor.common.model.OrderReceivedModel;
import com.bridetor.recovery.R;
import com.bridetor.recovery.adapter.OrderReceivedAdapter;
import com.bridetor.recovery.common.SysInfo;
import com.ixvanor.mine.utils.MineUtils;
import com.ixvanor.mine.widget.recycler.quick.BaseQuickAdapter;
import com.ixvanor.mine.widget.recycler.quick.listener.OnItemChildClickListener;

import java.util.List;

/**
 * 已接单的订单
 */
public class OrderReceivedFragment extends BaseNoPreRefreshFragment {


    OrderReceivedAdapter adapter;


    public static OrderReceivedFragment newInstance() {
        // The empty bundle means getArguments() returns a bundle rather than null.
        Bundle args = new Bundle();
        OrderReceivedFragment fragment = new OrderReceivedFragment();
        fragment.setArguments(args);
        return fragment;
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
        adapter = new OrderReceivedAdapter(R.layout.item_accepted_order, null);
        setHasItemDecoration(false);

        initRecyclerView(adapter, new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the contact button reacts. The number is read from the tapped row's model
                // and handed to MineUtils.callPhone with the fragment's context.
                if (view.getId()==R.id.tv_immediate_contact){
                    // OrderReceivedFragment.this.adapter is needed because the listener's own
                    // adapter parameter hides the field.
                    String phoneNum = OrderReceivedFragment.this.adapter.getItem(position).getReceiverMobile();
                    MineUtils.callPhone(getContext(),phoneNum);
                }
            }
        });
    }

    @Override
    public void requestData(boolean isRefresh) {
        HttpUtils.toSubscribe(HttpUtils.getApi().lookReceivedOrder(SysInfo.getPhone(), Constans.Constan.ORDER_STATE_RECEIVED, getPageIndex(isRefresh), getPageSize()), new ProgressSubscriber<List<OrderReceivedModel>>(getContext(), false) {
            @Override
            public void onNext(List<OrderReceivedModel> models) {
                // Each successful page first goes through loadSuccess, then to requestSuccess
                // together with the refresh flag.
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
