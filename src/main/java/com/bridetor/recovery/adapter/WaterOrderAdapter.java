/*
 * Binds water orders to rows showing the order time, a colored status label, the receiver's
 * address and contact, quantity and amount. A confirm-receipt button appears only for delivered
 * orders. confirm sets an order's status to 2 locally and rebinds its row, which hides the button
 * again; it does not contact a server itself.
 */
package com.bridetor.recovery.adapter;

import android.view.View;
import android.widget.TextView;

import com.bridetor.common.model.WaterOrderModel;
import com.bridetor.recovery.R;
import com.ixvanor.mine.utils.MineUtils;
import com.ixvanor.mine.widget.recycler.RefreshAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

import java.util.List;

public class WaterOrderAdapter extends RefreshAdapter<WaterOrderModel, BaseViewHolder> {

    public WaterOrderAdapter(int layoutResId, List<WaterOrderModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WaterOrderModel item) {
        holder.setText(R.id.tv_order_time, MineUtils.toStringBuilder("订单时间:", item.getTime()));

        TextView tvOrderState = holder.getView(R.id.tv_order_state);
        //  状态:未配送=0，已配送=1，已完成=2
        if (item.getStatus() == 0) {
            tvOrderState.setText("未配送");
            tvOrderState.setTextColor(mContext.getResources().getColor(R.color.cl_main));
        } else if (item.getStatus() == 1) {
            tvOrderState.setText("已配送");
            tvOrderState.setTextColor(mContext.getResources().getColor(R.color.cl_red_e70012));
        } else if (item.getStatus() == 2) {
            tvOrderState.setText("已完成");
            tvOrderState.setTextColor(mContext.getResources().getColor(R.color.cl_red_e70012));
        }

        holder.setText(R.id.tv_receiving_address, MineUtils.toStringBuilder(item.getReceiver_address(),
                "\n", item.getSender(), item.getReceiver_mobile()));
        holder.setText(R.id.tv_exchange_number, MineUtils.toStringBuilder("x", String.valueOf(item.getNumber())));
        holder.setText(R.id.tv_exchange_rate, MineUtils.toStringBuilder("￥", item.getMoney().toString()));

        TextView tvConfirmReceipt = holder.getView(R.id.tv_confirm_receipt);

        //  已配送的订单才可确认收货
        if (item.getStatus() == 1) {
            tvConfirmReceipt.setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.tv_confirm_receipt);
        } else {
            tvConfirmReceipt.setVisibility(View.GONE);
        }
    }

    public void confirm(int position) {
        WaterOrderModel item = getItem(position);
        item.setStatus(2);
        notifyItemChanged(position);
    }


}
