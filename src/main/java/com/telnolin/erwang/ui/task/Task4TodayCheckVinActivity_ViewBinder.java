/*
 * Butter Knife entry point that binds this activity by constructing its ViewBinding, which does
 * all the view lookups and listener wiring.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Task4TodayCheckVinActivity_ViewBinder
    implements ViewBinder<Task4TodayCheckVinActivity> {
  @Override
  public Unbinder bind(Finder finder, Task4TodayCheckVinActivity target, Object source) {
    return new Task4TodayCheckVinActivity_ViewBinding<>(target, finder, source);
  }
}
