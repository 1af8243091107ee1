/*
 * Connects MoreActionBaseActivity to ButterKnife: bind() creates a
 * MoreActionBaseActivity_ViewBinding, which sets the views and the share click handler.
 */
package com.telnolin.erwang.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreActionBaseActivity_ViewBinder implements ViewBinder<MoreActionBaseActivity> {
  @Override
  public Unbinder bind(Finder finder, MoreActionBaseActivity target, Object source) {
    return new MoreActionBaseActivity_ViewBinding<>(target, finder, source);
  }
}
