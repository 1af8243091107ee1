/*
 * Assigns the pull-to-refresh layout and list view of a BankShowCarListFragment from views found
 * by ID in the source, and nulls them in unbind. The target is dropped after unbinding, so a
 * second unbind throws IllegalStateException.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class BankShowCarListFragment_ViewBinding<T extends BankShowCarListFragment> implements Unbinder {
    protected T target;

    public BankShowCarListFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
        // The list is found under lv_today_review, so the inflated layout must contain a
        // SwipeMenuListView with that ID.
        target.mReviewListView = finder.findRequiredViewAsType(source, R.id.lv_today_review, "field 'mReviewListView'", SwipeMenuListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mPullToRefreshLayout = null;
        target.mReviewListView = null;

        this.target = null;
    }
}
