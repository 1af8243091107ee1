/*
 * Hands ButterKnife a Task14SelfFeedBackActivity_ViewBinding, which wires the feedback activity's
 * annotated views and click handler from the given source.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Task14SelfFeedBackActivity_ViewBinder
  implements ViewBinder<Task14SelfFeedBackActivity> {
  @Override
  public Unbinder bind(Finder finder, Task14SelfFeedBackActivity target, Object source) {
      return new Task14SelfFeedBackActivity_ViewBinding<>(target, finder, source);
}
}
