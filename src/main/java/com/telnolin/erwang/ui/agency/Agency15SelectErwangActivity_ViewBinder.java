/*
 * Connects ButterKnife's binder lookup to this activity by returning a new
 * Agency15SelectErwangActivity_ViewBinding for the target and source.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency15SelectErwangActivity_ViewBinder implements ViewBinder<Agency15SelectErwangActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency15SelectErwangActivity target, Object source) {
    return new Agency15SelectErwangActivity_ViewBinding<>(target, finder, source);
  }
}
