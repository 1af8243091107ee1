/*
 * Base for screens that show rows in a pull-to-refresh list. onCreate sets the shared layout,
 * attaches a CYTListAdapter to the list, and registers the activity as both the item-click
 * listener and the refresh listener. Rows are ListItem objects that build and refill their own
 * views, so the adapter holds no layout logic of its own. Subclasses must supply onItemClick and
 * may override refresh and loadMore, whose defaults only show a toast and close the indicator.
 */
package com.telnolin.erwang.ui.basic;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.utils.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class ListActivity<T> extends AsyncTaskActivity<T> implements AdapterView.OnItemClickListener,BaseRefreshListener {
    @BindView(R.id.pull_to_refresh)
    protected PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.listview)
    protected ListView listView;

    @BindView(R.id.btn_confirm)
    protected Button cofirmBtn;

    /**
     * Kept apart from the adapter's own list; changes made here reach the screen only after they
     * are passed to replaceAll.
     */
    protected List<ListItem> listItemList = new ArrayList<>();
    protected CYTListAdapter listItemAdapter = null;

    protected int currentPage = 1;
    protected int numPerPage;
    protected int pageSize = 10;
    protected int totalNum;
    protected  boolean isLastPage = false;

    public int mScrollState;

    public int ScrollTag = 0;

    public int mTotalItemCount;

    public int  oldTotalItemCount = -1;

    /**
     * Row contract: getView builds a fresh row when there is no recycled view, fillView rebinds a
     * recycled view and returns the view to show, and id becomes the adapter's item id.
     */
    public interface ListItem {
        View getView(LayoutInflater inflater);
        View fillView(View view);
        long id();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_to_refresh);
        listItemAdapter = new CYTListAdapter(this);
        // Must come after setContentView, because listView and pullToRefreshLayout belong to that
        // layout; if either is still null here, the call throws.
        listView.setAdapter(listItemAdapter);
        listView.setOnItemClickListener(this);

        pullToRefreshLayout.setRefreshListener(this);
    }
    @Override
    public void refresh() {
        ToastUtils.show(activityThis, "数据加载完毕");
        pullToRefreshLayout.finishRefresh();
    }

    @Override
    public void loadMore() {
        ToastUtils.show(activityThis, "不能加载更多。");
        pullToRefreshLayout.finishLoadMore();
    }

    @Override
    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    /**
     * Keeps its own list, so lists passed in are copied by reference, and later changes to the
     * caller's list do not reach the screen.
     */
    public static class CYTListAdapter<T extends ListItem> extends BaseAdapter{
        private List<T> items = new java.util.ArrayList<>();
        private LayoutInflater inflater;

        public CYTListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public CYTListAdapter(Context context, List<T> items) {
            this.items.addAll(items);
            this.inflater = LayoutInflater.from(context);
        }

        public void replaceAll(java.util.List<T> items) {
            // Clears, refills, then notifies, so the list redraws once with the new rows; a null
            // argument makes addAll throw after the clear, leaving the adapter empty and not yet
            // notified.
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public T getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id comes from the item itself, not from its position, so it stays stable when
            // rows move.
            return this.items.get(position).id();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // With no recycled view, the item inflates a new row; otherwise the recycled view goes
            // to fillView, and the item decides which view is returned. The parent is not used.
            if (convertView == null) {
                return this.items.get(position).getView(this.inflater);
            } else {
                return this.items.get(position).fillView(convertView);
            }
        }

        public List<T> getAllItems()
        {
            // Returns a copy, so callers can change the result without affecting the rows on
            // screen.
            List<T> items = new ArrayList<>();

            items.addAll(this.items);

            return items;
        }
    }
}
