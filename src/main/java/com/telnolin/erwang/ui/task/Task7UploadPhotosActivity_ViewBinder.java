/*
 * A ButterKnife view binder: for each bind request it passes the target, finder and source to a
 * new Task7UploadPhotosActivity_ViewBinding, which it returns as the Unbinder.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Task7UploadPhotosActivity_ViewBinder implements ViewBinder<Task7UploadPhotosActivity> {
  @Override
  public Unbinder bind(Finder finder, Task7UploadPhotosActivity target, Object source) {
    return new Task7UploadPhotosActivity_ViewBinding<>(target, finder, source);
  }
}
