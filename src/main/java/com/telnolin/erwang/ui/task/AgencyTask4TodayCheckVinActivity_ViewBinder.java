/*
 * Builds the view binding for AgencyTask4TodayCheckVinActivity when ButterKnife binds it, passing
 * the finder and view source straight through to AgencyTask4TodayCheckVinActivity_ViewBinding.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgencyTask4TodayCheckVinActivity_ViewBinder implements ViewBinder<AgencyTask4TodayCheckVinActivity> {
  @Override public Unbinder bind(Finder finder, final AgencyTask4TodayCheckVinActivity target,
      Object source) {
    return new AgencyTask4TodayCheckVinActivity_ViewBinding<>(target, finder, source);
  }
}
