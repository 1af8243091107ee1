/*
 * Binds the activity's views for ButterKnife: bind returns a new
 * Task5UncapturableReasonActivity_ViewBinding built from the target, finder and source, as the
 * Unbinder.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Task5UncapturableReasonActivity_ViewBinder implements ViewBinder<Task5UncapturableReasonActivity> {
  @Override
  public Unbinder bind(Finder finder, Task5UncapturableReasonActivity target, Object source) {
    return new Task5UncapturableReasonActivity_ViewBinding<>(target, finder, source);
  }
}
