/*
 * Binds news items to list rows with an icon, title, creation date formatted as year, month and
 * day, and content. The icon follows one adapter-wide mode set through setType, not each item, so
 * every row shows the same icon; setType does not itself refresh rows already bound.
 */
package com.bridetor.recovery.adapter;

import android.widget.ImageView;

import com.bridetor.common.model.NewsModel;
import com.bridetor.recovery.R;
import com.ixvanor.mine.utils.DateUtils;
import com.ixvanor.mine.widget.recycler.RefreshAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

import java.util.List;

public class NewsAdapter extends RefreshAdapter<NewsModel, BaseViewHolder> {

    public static final int TYPE_READ = 1;
    public static final int TYPE_NO_READ = 2;

    int mType = TYPE_READ;

    public NewsAdapter(int layoutResId, List<NewsModel> data) {
        super(layoutResId, data);
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsModel item) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        // A type other than the two constants runs neither branch, so the icon stays as the layout
        // or a recycled row left it.
        if (mType == TYPE_READ) {
            ivIcon.setImageResource(R.drawable.ic_news_read);
        } else if (mType == TYPE_NO_READ) {
            ivIcon.setImageResource(R.drawable.ic_news_no_read);
        }

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_release_time, DateUtils.getFormatDate("yyyy年MM月dd日",
                item.getCreateTime()));
        holder.setText(R.id.tv_message, item.getContent());
    }

}
