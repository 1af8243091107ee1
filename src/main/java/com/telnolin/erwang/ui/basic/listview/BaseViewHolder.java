package com.telnolin.erwang.ui.basic.listview;

import android.view.View;

/**
 * Row holder for CYTBaseAdapter: initView builds the row (tagged with this holder for reuse) and
 * setData shows an item through refreshView.
 */
public abstract class BaseViewHolder<T> {

    private final View rootView;

    public BaseViewHolder() {
        rootView = initView();
        rootView.setTag(this);
    }

    public abstract View initView();

    public abstract void refreshView(T data);

    public void setData(T data) {
        refreshView(data);
    }

    public View getRootView() {
        return rootView;
    }
}
