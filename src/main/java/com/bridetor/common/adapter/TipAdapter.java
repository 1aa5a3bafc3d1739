/*
 * Binds input-tip search results to list rows, showing each tip's name and address in two text
 * views of the layout passed to the constructor.
 */
package com.bridetor.common.adapter;

import com.amap.api.services.help.Tip;
import com.bridetor.common.R;
import com.ixvanor.mine.widget.recycler.RefreshAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

import java.util.List;

public class TipAdapter extends RefreshAdapter<Tip, BaseViewHolder> {

    public TipAdapter(int layoutResId, List<Tip> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_address, item.getAddress());
    }
}
