/*
 * Creates the binding for a Task10UploadVideoActivity target; the returned Unbinder later releases
 * its views and listeners.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Task10UploadVideoActivity_ViewBinder implements ViewBinder<Task10UploadVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, Task10UploadVideoActivity target, Object source) {
    return new Task10UploadVideoActivity_ViewBinding<>(target, finder, source);
  }
}
