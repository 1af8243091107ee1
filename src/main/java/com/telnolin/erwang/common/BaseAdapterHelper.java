/*
 * Implements the view-holder pattern for QuickAdapter. get either reuses a recycled row whose tag
 * is already a helper, updating only its position, or inflates a fresh row and tags it.
 * getView(int) finds each child once with findViewById and stores it in a SparseArray keyed by
 * view id, so rebinding a recycled row skips the tree search. The setters cast the cached view to
 * the type they need and return this, so calls can chain inside convert.
 */
package com.telnolin.erwang.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolin.erwang.widget.MarkedImageView;

/**
 * Holds one inflated row of a QuickAdapter (kept as the row's tag) and caches its child views by
 * id for the setters the adapters call.
 */
public class BaseAdapterHelper {

    /**
     * Child views of this row only, keyed by id; entries are never removed, and an id missing from
     * the layout is cached as null.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        // Inflated with attachToRoot false, so the list adds the row to the parent itself.
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A convertView tagged with anything other than a helper is not reused and gets a fresh
        // inflation instead.
        if (convertView == null || !(convertView.getTag() instanceof BaseAdapterHelper)) {
            return new BaseAdapterHelper(context, parent, layoutId, position);
        }
        BaseAdapterHelper existing = (BaseAdapterHelper) convertView.getTag();
        // For a recycled row only the position changes; the cached children still belong to the
        // same inflated view.
        existing.position = position;
        return existing;
    }

    public View getView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Unchecked cast: the caller's target type must match the view in the layout, or a
     * ClassCastException is thrown at the assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseAdapterHelper setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseAdapterHelper setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseAdapterHelper setMarkedImageLabelNum(int viewId, int number) {
        MarkedImageView view = getView(viewId);
        view.setMessageNumber(number);
        return this;
    }

    public BaseAdapterHelper setMarkedImageLabelNum(int viewId, int number, int color) {
        MarkedImageView view = getView(viewId);
        view.setMessageNumber(number, color);
        return this;
    }

    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        // false maps to GONE, not INVISIBLE, so a hidden view takes no space in the row.
        return setVisible(viewId, visible ? View.VISIBLE : View.GONE);
    }

    public BaseAdapterHelper setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseAdapterHelper setChecked(int viewId, boolean checked) {
        // The view with this id must implement Checkable, such as a CheckBox.
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
