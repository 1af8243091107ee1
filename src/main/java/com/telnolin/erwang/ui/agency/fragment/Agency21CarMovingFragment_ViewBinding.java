/*
 * Assigns the fragment's list view and pull-to-refresh layout from the inflated layout, and nulls
 * them again on unbind; each binding can be unbound once.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class Agency21CarMovingFragment_ViewBinding<T extends Agency21CarMovingFragment>
        implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType fails if either id is absent or has another view type, so both views
     * must exist in the layout.
     */
    public Agency21CarMovingFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mReviewListView = finder.findRequiredViewAsType(source, R.id.lv_today_review, "field 'mReviewListView'", SwipeMenuListView.class);
        target.pullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mReviewListView = null;
        target.pullToRefreshLayout = null;

        this.target = null;
    }
}
