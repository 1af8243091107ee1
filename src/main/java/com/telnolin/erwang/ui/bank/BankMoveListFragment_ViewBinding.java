/*
 * Assigns the pull-to-refresh layout and list view of a BankMoveListFragment from views found by
 * ID in the source, and nulls them in unbind. The target is dropped after unbinding, so a second
 * unbind throws IllegalStateException.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class BankMoveListFragment_ViewBinding<T extends BankMoveListFragment> implements Unbinder {
    protected T target;

    public BankMoveListFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // A required lookup fails if the view is absent or has another type, instead of leaving
        // the field null.
        target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
        target.mReviewListView = finder.findRequiredViewAsType(source, R.id.lv_data, "field 'mReviewListView'", SwipeMenuListView.class);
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
