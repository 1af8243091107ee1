/*
 * Fills the fragment's list view field when constructed and clears that field again on unbind.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;

public class Agency91CarInfoFragment_ViewBinding<T extends Agency91CarInfoFragment> implements Unbinder {
  protected T target;

  public Agency91CarInfoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required typed lookup: it fails if source has no lv_today_review view or that view is not a
    // SwipeMenuListView.
    target.mReviewListiew = finder.findRequiredViewAsType(source, R.id.lv_today_review, "field 'mReviewListiew'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReviewListiew = null;

    this.target = null;
  }
}
