/*
 * Binds unaccepted orders to rows with a labelled order time and five weights, each passed through
 * CommonUtils.addUnitCatty for display. It also registers a delete view whose taps reach the
 * adapter's child-click listener with the row position.
 */
package com.bridetor.recovery.adapter;

import com.bridetor.common.model.OrderUnacceptedModel;
import com.bridetor.common.utils.CommonUtils;
import com.bridetor.recovery.R;
import com.ixvanor.mine.utils.DateUtils;
import com.ixvanor.mine.utils.MineUtils;
import com.ixvanor.mine.widget.recycler.RefreshAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

import java.util.List;

public class OrderUnacceptedAdapter extends RefreshAdapter<OrderUnacceptedModel, BaseViewHolder> {

    public OrderUnacceptedAdapter(int layoutResId, List<OrderUnacceptedModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderUnacceptedModel item) {
        holder.setText(R.id.tv_order_time, MineUtils.toStringBuilder("订单时间 : ",
                DateUtils.getDifferenceFormatDate(item.getCreateTime())));
        // The weight getters pair in order with the yellow plate, flower plate, book, newspaper
        // and other views; changing either side means keeping this pairing.
        holder.setText(R.id.tv_yellow_plate, CommonUtils.addUnitCatty(item.getWeight1()));
        holder.setText(R.id.tv_flower_plate, CommonUtils.addUnitCatty(item.getWeight2()));
        holder.setText(R.id.tv_book, CommonUtils.addUnitCatty(item.getWeight3()));
        holder.setText(R.id.tv_newspaper, CommonUtils.addUnitCatty(item.getWeight4()));
        holder.setText(R.id.tv_other, CommonUtils.addUnitCatty(item.getWeight5()));

        holder.addOnClickListener(R.id.tv_delete);
    }

}
