/*
 * Binds transaction records to rows by putting their creation time and result strings straight
 * into the date and money text views, with no formatting or unit added.
 */
package com.bridetor.recovery.adapter;

import com.bridetor.common.model.TransactionRecordModel;
import com.bridetor.recovery.R;
import com.ixvanor.mine.widget.recycler.RefreshAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

import java.util.List;

public class TransactionRecordAdapter extends RefreshAdapter<TransactionRecordModel, BaseViewHolder> {

    public TransactionRecordAdapter(int layoutResId, List<TransactionRecordModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TransactionRecordModel item) {
        holder.setText(R.id.tv_date, item.getCreateTime());
        holder.setText(R.id.tv_money, item.getResult());
    }

}
