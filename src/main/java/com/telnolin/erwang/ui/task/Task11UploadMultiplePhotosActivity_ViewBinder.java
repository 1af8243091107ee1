/*
 * Lets ButterKnife bind Task11UploadMultiplePhotosActivity. bind returns a new view binding, which
 * is also the Unbinder used to clear it later.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Task11UploadMultiplePhotosActivity_ViewBinder implements ViewBinder<Task11UploadMultiplePhotosActivity> {
  @Override
  public Unbinder bind(Finder finder, Task11UploadMultiplePhotosActivity target, Object source) {
    return new Task11UploadMultiplePhotosActivity_ViewBinding<>(target, finder, source);
  }
}
