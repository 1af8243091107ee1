/*
 * Binder entry point: given a Finder, the activity and a source, it returns a new
 * ErwangTask10RetakeUploadVideoActivity_ViewBinding that wires the activity's views and handlers.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErwangTask10RetakeUploadVideoActivity_ViewBinder implements ViewBinder<ErwangTask10RetakeUploadVideoActivity> {
  @Override public Unbinder bind(Finder finder, ErwangTask10RetakeUploadVideoActivity target,
      Object source) {
    return new ErwangTask10RetakeUploadVideoActivity_ViewBinding<>(target, finder, source);
  }
}
