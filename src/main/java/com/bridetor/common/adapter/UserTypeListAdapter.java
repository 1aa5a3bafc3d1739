/*
 * Supplies UserTypeModel rows to an AdapterView with the view-holder pattern. getView inflates
 * item_user_type_list only when it gets no recycled row. It caches the row's views in a holder
 * stored as the view tag, then writes the model's name into the text view.
 */
package com.bridetor.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetor.common.R;
import com.bridetor.common.model.UserTypeModel;

import java.util.List;

public class UserTypeListAdapter extends BaseAdapter {

    /**
     * The caller's list is held by reference, so its later changes show after
     * notifyDataSetChanged.
     */
    List<UserTypeModel> data;
    Context context;

    public UserTypeListAdapter(Context context, List<UserTypeModel> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }

    public class UserTypeListViewHolder {
        private ImageView ivIcon;
        private TextView tvUserName;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserTypeListViewHolder mHolder;
        if (convertView == null) {
            // With attachToRoot false, the AdapterView attaches the row itself; parent is passed
            // so the row's layout params resolve.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_type_list,
                    parent, false);
            mHolder = new UserTypeListViewHolder();
            mHolder.ivIcon = convertView.findViewById(R.id.iv_icon);
            mHolder.tvUserName = convertView.findViewById(R.id.tv_content);
            convertView.setTag(mHolder);
        } else {
            // A recycled row already carries its holder, so findViewById is skipped.
            mHolder = (UserTypeListViewHolder) convertView.getTag();
        }
        final UserTypeModel model = data.get(position);
        mHolder.tvUserName.setText(model.getName());
        return convertView;
    }

}
