/*
 * Hands ButterKnife a Task13UploadTextActivity_ViewBinding, which wires the activity's annotated
 * views and click handlers from the given source.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Task13UploadTextActivity_ViewBinder
  implements ViewBinder<Task13UploadTextActivity> {
  @Override
  public Unbinder bind(Finder finder, Task13UploadTextActivity target, Object source) {
      return new Task13UploadTextActivity_ViewBinding<>(target, finder, source);
}
}
