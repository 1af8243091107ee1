/*
 * Builds a filter bar whose three headers share one drop-down list. onClick takes the tapped
 * header's entries from the FilterData, fills lvLeft with their keys and shows the list over the
 * mask. onItemClick looks up the tapped row in shownList by the same position, writes that entry's
 * key into the header that was open and passes the entry to that header's listener. shownPosition
 * records which header is open, with -1 for none, and hideList resets it. setItemText and
 * resetAllStatus both close any open list before putting the labels back.
 */
package com.telnolin.erwang.widget.filterView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolin.erwang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter bar with three headers (category, sort, filter). A header opens its list of the
 * FilterData under the bar over a dimmed mask; picking an entry shows its label in the header,
 * closes the list and reports the entry to that header's listener. A header with an empty label
 * (setItemText) is hidden.
 */
public class FilterView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Indexes into labels and the values shownPosition takes; -1 stands for no open list.
     */
    private static final int CATEGORY = 0;
    private static final int SORT = 1;
    private static final int FILTER = 2;

    TextView tvCategoryTitle;
    ImageView ivCategoryArrow;
    TextView tvSortTitle;
    ImageView ivSortArrow;
    TextView tvFilterTitle;
    ImageView ivFilterArrow;
    LinearLayout llCategory;
    LinearLayout llSort;
    LinearLayout llFilter;
    ListView lvLeft;
    ListView lvRight;
    LinearLayout llHeadLayout;
    LinearLayout llContentListView;
    View viewMaskBg;

    /**
     * Default header labels: first read from the inflated layout, then replaced by setItemText;
     * resetAllStatus writes them back over any key picked since.
     */
    private final String[] labels = new String[3];
    private FilterData filterData;
    /**
     * Entries behind the rows now in lvLeft; a row position indexes this list directly, so it is
     * replaced together with the adapter.
     */
    private List<FilterEntity> shownList;
    private int shownPosition = -1;
    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_filter, this);
        ButterKnife.bind(this);
        labels[CATEGORY] = tvCategoryTitle.getText().toString();
        labels[SORT] = tvSortTitle.getText().toString();
        labels[FILTER] = tvFilterTitle.getText().toString();
        llCategory.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        // Mask clicks reach onClick with no matching header, take the -1 path and close the list.
        viewMaskBg.setOnClickListener(this);
        lvLeft.setOnItemClickListener(this);
    }

    public void setFilterData(Context context, FilterData filterData) {
        this.filterData = filterData;
    }

    /** Header labels; an empty label hides its header. */
    public void setItemText(String category, String sort, String filter) {
        labels[CATEGORY] = category;
        labels[SORT] = sort;
        labels[FILTER] = filter;
        // TextUtils.isEmpty is true for both null and "", so either one hides the header.
        llCategory.setVisibility(TextUtils.isEmpty(category) ? GONE : VISIBLE);
        llSort.setVisibility(TextUtils.isEmpty(sort) ? GONE : VISIBLE);
        llFilter.setVisibility(TextUtils.isEmpty(filter) ? GONE : VISIBLE);
        // Also closes an open list and replaces any picked key shown in a header with the new
        // label.
        resetAllStatus();
    }

    /** Closes the list and shows the header labels again. */
    public void resetAllStatus() {
        hideList();
        tvCategoryTitle.setText(labels[CATEGORY]);
        tvSortTitle.setText(labels[SORT]);
        tvFilterTitle.setText(labels[FILTER]);
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view to a header index; any other view, the mask included, gives -1.
        int position = v == llCategory ? CATEGORY : v == llSort ? SORT : v == llFilter ? FILTER : -1;
        // A second tap on the header already open closes its list, and while no FilterData is set
        // every tap only closes.
        if (position == -1 || position == shownPosition || filterData == null) {
            hideList();
            return;
        }
        shownPosition = position;
        // Example: tapping llSort gives position 1, so the rows come from getSorts(); any position
        // other than 0 or 1 reaches getFilters().
        shownList = position == CATEGORY ? filterData.getCategory()
                : position == SORT ? filterData.getSorts() : filterData.getFilters();
        List<String> keys = new ArrayList<>();
        // A null entry list still opens, as an empty list, instead of failing.
        if (shownList != null) {
            for (FilterEntity entity : shownList) {
                keys.add(entity.getKey());
            }
        }
        // A new adapter on each open; row i shows the key of shownList entry i, which onItemClick
        // relies on.
        lvLeft.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, keys));
        llContentListView.setVisibility(VISIBLE);
        viewMaskBg.setVisibility(VISIBLE);
        // Only the open header's arrow is turned over; the other two are set back in case a
        // different list was open before.
        ivCategoryArrow.setRotation(position == CATEGORY ? 180 : 0);
        ivSortArrow.setRotation(position == SORT ? 180 : 0);
        ivFilterArrow.setRotation(position == FILTER ? 180 : 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FilterEntity entity = shownList.get(position);
        // Kept in a local first because hideList sets shownPosition to -1 before the header is
        // chosen.
        int shown = shownPosition;
        hideList();
        if (shown == CATEGORY) {
            tvCategoryTitle.setText(entity.getKey());
            if (onItemCategoryClickListener != null) onItemCategoryClickListener.onItemCategoryClick(entity);
        } else if (shown == SORT) {
            tvSortTitle.setText(entity.getKey());
            if (onItemSortClickListener != null) onItemSortClickListener.onItemSortClick(entity);
        } else {
            tvFilterTitle.setText(entity.getKey());
            if (onItemFilterClickListener != null) onItemFilterClickListener.onItemFilterClick(entity);
        }
    }

    /**
     * Leaves the header texts alone, so a picked key stays shown until resetAllStatus or
     * setItemText restores the labels.
     */
    private void hideList() {
        shownPosition = -1;
        llContentListView.setVisibility(GONE);
        viewMaskBg.setVisibility(GONE);
        ivCategoryArrow.setRotation(0);
        ivSortArrow.setRotation(0);
        ivFilterArrow.setRotation(0);
    }

    /**
     * A listener may stay null; onItemClick checks each one before calling it.
     */
    public void setOnItemCategoryClickListener(OnItemCategoryClickListener listener) {
        this.onItemCategoryClickListener = listener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener listener) {
        this.onItemSortClickListener = listener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener listener) {
        this.onItemFilterClickListener = listener;
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterEntity entity);
    }

    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity entity);
    }

    public interface OnItemFilterClickListener {
        void onItemFilterClick(FilterEntity entity);
    }
}
