/*
 * Gives Butter Knife a factory that, for each FilterView target, creates the
 * FilterView_ViewBinding that finds its views.
 */
package com.telnolin.erwang.widget.filterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilterView_ViewBinder implements ViewBinder<FilterView> {
  @Override public Unbinder bind(Finder finder, FilterView target, Object source) {
    return new FilterView_ViewBinding<>(target, finder, source);
  }
}
