/*
 * Binds daily reference prices to rows, showing the creation date in the pattern yyyy年MM月dd日 and
 * four prices, each passed through addUnit.
 */
package com.bridetor.recovery.adapter;

import com.bridetor.common.model.ReferenceModel;
import com.bridetor.recovery.R;
import com.ixvanor.mine.utils.DateUtils;
import com.ixvanor.mine.utils.MineUtils;
import com.ixvanor.mine.widget.recycler.RefreshAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

import java.util.List;

public class ReferenceAdapter extends RefreshAdapter<ReferenceModel, BaseViewHolder> {

    public ReferenceAdapter(int layoutResId, List<ReferenceModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReferenceModel item) {
        holder.setText(R.id.tv_date, DateUtils.getFormatDate("yyyy年MM月dd日",
                item.getCreateTime()));
        holder.setText(R.id.tv_yellow_plate_price, addUnit(item.getPrice1()));
        holder.setText(R.id.tv_flower_plate_price, addUnit(item.getPrice2()));
        holder.setText(R.id.tv_book_price, addUnit(item.getPrice3()));
        holder.setText(R.id.tv_newspaper_price, addUnit(item.getPrice4()));
    }

    /**
     * Places the raw price string between a yuan-sign prefix and a per-jin suffix, with no numeric
     * formatting of the price itself; it is public, so other code can reuse the same display form.
     */
    public String addUnit(String price) {
        return MineUtils.toStringBuilder("￥", price, "/斤");
    }

}
