/*
 * Supplies banner pages to a looping RollPagerView. setImgs stores the advertisement list and
 * refreshes the pager, and getRealCount reports how many real pages exist. getView builds one
 * full-size ImageView per advertisement, loads its image and opens its URL in a browser when
 * tapped. The list stays null until a non-empty list is passed, so the count is 0 before then.
 */
package com.bridetor.recovery.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bridetor.common.common.image.ImageLoader;
import com.bridetor.common.model.AdvertisementModel;
import com.bridetor.recovery.R;
import com.ixvanor.mine.utils.MineUtils;
import com.ixvanor.mine.utils.StartUtils;
import com.ixvanor.mine.widget.roll.RollPagerView;
import com.ixvanor.mine.widget.roll.adapter.LoopPagerAdapter;

import java.util.List;

public class AdvertisementAdapter extends LoopPagerAdapter {

    List<AdvertisementModel> list;

    Activity mContext;

    public AdvertisementAdapter(Activity context, RollPagerView viewPager) {
        super(viewPager);
        this.mContext = context;
    }

    public void setImgs(List<AdvertisementModel> list) {
        // A null or empty list only sets the placeholder background on the pager; any earlier list
        // is kept and no refresh is signalled.
        if (MineUtils.isEmptyList(list)) {
            getViewPager().setBackgroundResource(R.drawable.xx_home_banner);
        } else {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(ViewGroup container, int position) {
        AdvertisementModel advertisementModel = list.get(position);

        ImageView view = new ImageView(mContext);
        view.setOnClickListener(v -> {
            StartUtils.startBrowser(mContext, advertisementModel.getUrl());
        });
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.loadBannerImager(advertisementModel.getFilePath(), view, 0);

        return view;
    }

    @Override
    public int getRealCount() {
        return (list == null || list.isEmpty()) ? 0 : list.size();
    }

}
