/*
 * Binds an ErWangTask4RetakeTodayCheckVinActivity by creating its _ViewBinding, whose constructor
 * does all view lookup and listener wiring.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWangTask4RetakeTodayCheckVinActivity_ViewBinder implements ViewBinder<ErWangTask4RetakeTodayCheckVinActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWangTask4RetakeTodayCheckVinActivity target, Object source) {
    return new ErWangTask4RetakeTodayCheckVinActivity_ViewBinding<>(target, finder, source);
  }
}
