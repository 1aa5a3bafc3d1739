package com.bridetor.recovery.adapter;

import android.widget.ImageView;

import com.bridetor.common.model.AddressManagerModel;
import com.bridetor.recovery.R;
import com.ixvanor.mine.utils.MineUtils;
import com.ixvanor.mine.widget.recycler.RefreshAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

import java.util.List;

public class AddressManagerAdapter extends RefreshAdapter<AddressManagerModel, BaseViewHolder> {

    /**
     * Layout position of the row last bound as in use; -1 until a row marked in use has been
     * bound, and again once that row is removed.
     */
    int mPosition = -1;

    public AddressManagerAdapter(int layoutResId, List<AddressManagerModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressManagerModel item) {
        holder.setText(R.id.tv_name, MineUtils.toStringBuilder(item.getName(), "\t\t\t\t", item.getMobile()));
        holder.setText(R.id.tv_address, item.getAddress());

        ImageView ivBeingUsed = holder.getView(R.id.iv_being_used);

        if (item.isBeingUsed()) {
            mPosition = holder.getLayoutPosition();
            ivBeingUsed.setImageResource(R.drawable.ic_address_manager_select);
        } else {
            ivBeingUsed.setImageResource(R.drawable.ic_address_manager_normal);
        }

        holder.addOnClickListener(R.id.ll_address);
        holder.addOnClickListener(R.id.ll_edit);
        holder.addOnClickListener(R.id.ll_being_used);
        holder.addOnClickListener(R.id.ll_delete);
    }

    /**
     * Moves the in-use mark to position. mPosition is updated when convert rebinds the newly
     * marked row.
     */
    public void notifyBeingUsed(int position) {
        List<AddressManagerModel> data = getData();

        // Unmarks and redraws the previous row first, so it switches back to the normal icon.
        if (mPosition != -1) {
            data.get(mPosition).setBeingUsed(false);
            notifyItemChanged(mPosition);
        }
        data.get(position).setBeingUsed(true);
        notifyItemChanged(position);
    }

    /**
     * Keeps mPosition on the row in use: cleared when that row goes, moved up when a row above
     * it goes.
     */
    @Override
    public void remove(int position) {
        if (position == mPosition) {
            mPosition = -1;
        } else if (position < mPosition) {
            mPosition--;
        }
        super.remove(position);
    }

}
