/*
 * Creates an Agency67ChooseEwActivity_ViewBinding for the given target; that object does the
 * lookups and click wiring.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency67ChooseEwActivity_ViewBinder implements ViewBinder<Agency67ChooseEwActivity> {
  @Override public Unbinder bind(Finder finder, Agency67ChooseEwActivity target, Object source) {
    return new Agency67ChooseEwActivity_ViewBinding<>(target, finder, source);
  }
}
