/*
 * Lists completed orders for the current phone number and lets the user confirm receipt of one.
 * requestData fetches pages filtered by ORDER_STATE_COMPLETED. initView builds the adapter and
 * registers a child-click listener that routes a click on the confirm button to
 * requestConfirmOrder, which sends the order id to the server and shows a toast on success.
 * Loading follows the base class's lazy scheme, started from onCreateView through findView,
 * prepared and lazyLoad.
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
import com.bridetor.common.model.OrderCompletedModel;
import com.bridetor.recovery.R;
import com.bridetor.recovery.adapter.OrderCompletedAdapter;
import com.bridetor.recovery.common.SysInfo;
import com.ixvanor.mine.utils.ToastUtils;
import com.ixvanor.mine.widget.recycler.quick.BaseQuickAdapter;
import com.ixvanor.mine.widget.recycler.quick.listener.OnItemChildClickListener;

import java.util.List;

/**
 * 已完成的订单
 */
public class OrderCompletedFragment extends BaseNoPreRefreshFragment {


    OrderCompletedAdapter adapter;


    public static OrderCompletedFragment newInstance() {
        // Attaching an empty bundle means getArguments() returns a bundle rather than null for
        // this fragment.
        Bundle args = new Bundle();
        OrderCompletedFragment fragment = new OrderCompletedFragment();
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
        adapter = new OrderCompletedAdapter(R.layout.item_completed_order, null);
        setHasItemDecoration(false);

        initRecyclerView(adapter, new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the confirm button is handled; other child clicks in the row are ignored.
                if (view.getId() == R.id.tv_confirm_order){
                    // The outer-class qualifier is needed to reach the fragment's own adapter
                    // field, because the listener's parameter of the same name hides it.
                    OrderCompletedModel orderModel = OrderCompletedFragment.this.adapter.getItem(position);
                    requestConfirmOrder(orderModel, position);
                }
            }
        });
    }

    private void requestConfirmOrder(OrderCompletedModel orderModel, int position) {
        // On success only a toast is shown; on failure only the base handling runs.
        HttpUtils.toSubscribe(HttpUtils.getApi().confirmReceived(orderModel.getId()), new ProgressSubscriber<Object>(getContext()) {
            @Override
            public void onNext(Object o) {
                ToastUtils.showShort("已经确认");
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
            }
        });
    }

    @Override
    public void requestData(boolean isRefresh) {
        // The phone number and the completed-state constant select the orders, and the page index
        // depends on whether this is a refresh.
        HttpUtils.toSubscribe(HttpUtils.getApi().lookCompletedOrder(SysInfo.getPhone(), Constans.Constan.ORDER_STATE_COMPLETED, getPageIndex(isRefresh), getPageSize()), new ProgressSubscriber<List<OrderCompletedModel>>(getContext(), false) {
            @Override
            public void onNext(List<OrderCompletedModel> models) {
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
