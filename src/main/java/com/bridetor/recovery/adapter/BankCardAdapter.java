/*
 * Binds each bank card model to a list row, showing its card number and its opening bank in two
 * text views; this adapter registers no child click listeners.
 */
package com.bridetor.recovery.adapter;

import com.bridetor.common.model.BankCardModel;
import com.bridetor.recovery.R;
import com.ixvanor.mine.widget.recycler.RefreshAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

import java.util.List;

public class BankCardAdapter extends RefreshAdapter<BankCardModel, BaseViewHolder> {

    public BankCardAdapter(int layoutResId, List<BankCardModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BankCardModel item) {
        holder.setText(R.id.tv_card_id, item.getCardNo());
        holder.setText(R.id.tv_band_name, item.getOpenBank());

    }

}
