/*
 * Binds map POI search results to list rows: each item's title goes in the location view, and its
 * city, district and snippet go into one address line.
 */
package com.bridetor.common.adapter;

import com.amap.api.services.core.PoiItem;
import com.bridetor.common.R;
import com.ixvanor.mine.utils.MineUtils;
import com.ixvanor.mine.widget.recycler.RefreshAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

import java.util.List;

public class PoiAdapter extends RefreshAdapter<PoiItem, BaseViewHolder> {

    public PoiAdapter(int layoutResId, List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_location, item.getTitle());
        // The three parts are joined by MineUtils.toStringBuilder in city, district, snippet
        // order.
        String address = MineUtils.toStringBuilder(item.getCityName(), item.getAdName(), item.getSnippet());
        helper.setText(R.id.tv_address, address);
    }
}
