/*
 * Finds each view the activity declares by id in source, assigns it to the matching field, and
 * sends clicks on the select-all icon and the add button to the activity's onClick. The two
 * clickable views are also kept in their own fields so unbind can remove their listeners. unbind
 * clears the target's fields and can run only once.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.SearchBar;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class Agency91AddVehicleActivity_ViewBinding<T extends Agency91AddVehicleActivity> implements Unbinder {
  protected T target;

  private View view2131296748;

  private View view2131297200;

  public Agency91AddVehicleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // a different type.
    target.mReviewListView = finder.findRequiredViewAsType(source, R.id.lv_today_review, "field 'mReviewListView'", ListView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_select_all, "field 'mIvSelectAll' and method 'onClick'");
    target.mIvSelectAll = finder.castView(view, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    view2131296748 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_car, "field 'mTvAddCar' and method 'onClick'");
    target.mTvAddCar = finder.castView(view, R.id.tv_add_car, "field 'mTvAddCar'", TextView.class);
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefreshLayout'", PullToRefreshLayout.class);
    target.searchBar = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReviewListView = null;
    target.mIvSelectAll = null;
    target.mTvAddCar = null;
    target.mPullToRefreshLayout = null;
    target.searchBar = null;

    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;

    this.target = null;
  }
}
