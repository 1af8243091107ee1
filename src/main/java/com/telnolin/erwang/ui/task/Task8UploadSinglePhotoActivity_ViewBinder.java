/*
 * Lets ButterKnife bind a Task8UploadSinglePhotoActivity by building its ViewBinding, which
 * performs all lookups and returns the Unbinder.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Task8UploadSinglePhotoActivity_ViewBinder implements ViewBinder<Task8UploadSinglePhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, Task8UploadSinglePhotoActivity target, Object source) {
    return new Task8UploadSinglePhotoActivity_ViewBinding<>(target, finder, source);
  }
}
