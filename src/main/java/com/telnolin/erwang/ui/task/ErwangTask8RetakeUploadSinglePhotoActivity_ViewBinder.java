/*
 * Builds this screen's view binding by passing the target activity, the view finder and the source
 * to the binding's constructor.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErwangTask8RetakeUploadSinglePhotoActivity_ViewBinder implements ViewBinder<ErwangTask8RetakeUploadSinglePhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, ErwangTask8RetakeUploadSinglePhotoActivity target,
      Object source) {
    return new ErwangTask8RetakeUploadSinglePhotoActivity_ViewBinding<>(target, finder, source);
  }
}
