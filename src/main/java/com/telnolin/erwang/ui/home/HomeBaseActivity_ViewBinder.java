/*
 * Connects HomeBaseActivity to ButterKnife: bind() builds a HomeBaseActivity_ViewBinding, whose
 * unbind() releases the views it set.
 */
package com.telnolin.erwang.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeBaseActivity_ViewBinder implements ViewBinder<HomeBaseActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeBaseActivity target, Object source) {
    return new HomeBaseActivity_ViewBinding<>(target, finder, source);
  }
}
