/*
 * Reports a click on a whole row to onSimpleItemClick, passing the row view.
 */
package com.ixvanor.mine.widget.recycler.quick.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvanor.mine.widget.recycler.quick.BaseQuickAdapter;
import com.ixvanor.mine.widget.recycler.quick.BaseViewHolder;

public abstract class OnItemClickListener extends SimpleClickListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    boolean onClick(RecyclerView rv, BaseQuickAdapter adapter, BaseViewHolder holder, int position,
                    View clicked, float x, float y) {
        // A performClick on a marked child is left to other listeners; a touch tap anywhere in the
        // row counts.
        if (clicked != null && clicked != holder.itemView) {
            return false;
        }
        onSimpleItemClick(adapter, holder.itemView, position);
        return true;
    }
}
