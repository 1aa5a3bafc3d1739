/*
 * Binds completed orders to rows with a labelled order time and the receiver's name and phone. It
 * also registers the confirm-order view for child clicks, so the screen's child-click handler can
 * act on that row by position.
 */
package com.bridetor.recovery.adapter;

import com.bridetor.common.model.OrderCompletedModel;
import com.bridetor.recovery.R;
import com.ixvanor.mine.utils.DateUtils;
import com.ixvanor.mine.utils.MineUtils;
import com.ixvanor.mine.widget.recycler.RefreshAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

import java.util.List;

public class OrderCompletedAdapter extends RefreshAdapter<OrderCompletedModel, BaseViewHolder> {

    public OrderCompletedAdapter(int layoutResId, List<OrderCompletedModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderCompletedModel item) {
        holder.setText(R.id.tv_order_time, MineUtils.toStringBuilder("订单时间 : ",
                DateUtils.getDifferenceFormatDate(item.getCreateTime())));
        holder.setText(R.id.tv_recipient, item.getReceiverName());
        holder.setText(R.id.tv_contacts_phone, item.getReceiverMobile());
        // The registration is repeated on each bind so that a recycled holder still routes taps on
        // this view to the adapter's child-click listener.
        holder.addOnClickListener(R.id.tv_confirm_order);

    }

}
