/*
 * ButterKnife hook that binds an AgencyHomeActivity by creating its
 * AgencyHomeActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.telnolin.erwang.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgencyHomeActivity_ViewBinder implements ViewBinder<AgencyHomeActivity> {
  @Override
  public Unbinder bind(Finder finder, AgencyHomeActivity target, Object source) {
    return new AgencyHomeActivity_ViewBinding<>(target, finder, source);
  }
}
