/*
 * Adapter that owns its own ArrayList. The constructor copies the caller's list (null gives an
 * empty one), and getView recycles rows through BaseAdapterHelper.get and calls the subclass's
 * convert to bind each item. Every mutator edits the copy and then calls notifyDataSetChanged.
 */
package com.telnolin.erwang.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a copy of the given list: each row is inflated from layoutResId and filled by
 * convert through a BaseAdapterHelper.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data;

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // Because of the copy, later changes to the caller's list reach the adapter only through
        // addAll or replaceAll.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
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
        // Ids are plain positions, so an item's id shifts when earlier items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
        convert(helper, getItem(position));
        return helper.getView();
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    public List<T> getData() {
        // Returns the live internal list; editing it directly needs a manual notifyDataSetChanged.
        return data;
    }

    public void addAll(List<T> elements) {
        data.addAll(elements);
        notifyDataSetChanged();
    }

    public void remove(T element) {
        // Removes the first element that is equal by equals; an absent element changes nothing but
        // still triggers a refresh.
        data.remove(element);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> elements) {
        data.clear();
        data.addAll(elements);
        notifyDataSetChanged();
    }
}
