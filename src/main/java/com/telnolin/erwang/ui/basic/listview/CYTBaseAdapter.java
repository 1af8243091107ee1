/*
 * Adapter over a caller-owned list that hands row building to holders. Each row's view is created
 * or reused through a BaseViewHolder from getHolder and is then refilled with the item at that
 * position.
 */
package com.telnolin.erwang.ui.basic.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class CYTBaseAdapter<T> extends BaseAdapter {

    private ArrayList<T> data;

    public CYTBaseAdapter(ArrayList<T> data) {
        // The list is kept, not copied, so outside changes to it show after notifyDataSetChanged.
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when rows are inserted or removed.
        return position;
    }

    /**
     * 获得当前条目的view，加载相应数据
     */

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;

        if (convertView == null) {
            holder = getHolder();
        } else {
            // Reuse expects the holder's root view to carry that same holder as its tag.
            holder = (BaseViewHolder) convertView.getTag();
        }

        holder.setData(getItem(position));
        return holder.getRootView();
    }

    /**
     * 具体holder由子类指定
     */
    public abstract BaseViewHolder<T> getHolder();
}
