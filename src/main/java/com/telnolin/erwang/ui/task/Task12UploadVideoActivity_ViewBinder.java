/*
 * Returns a new binding for the target activity; the returned Unbinder later clears its views and
 * listeners.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Task12UploadVideoActivity_ViewBinder implements ViewBinder<Task12UploadVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, Task12UploadVideoActivity target, Object source) {
    return new Task12UploadVideoActivity_ViewBinding<>(target, finder, source);
  }
}
