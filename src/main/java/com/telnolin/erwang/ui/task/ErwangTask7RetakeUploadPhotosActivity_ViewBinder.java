/*
 * Creates the binding object that attaches this activity's views and upload-button click, and
 * returns it as the Unbinder that later releases them.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErwangTask7RetakeUploadPhotosActivity_ViewBinder implements ViewBinder<ErwangTask7RetakeUploadPhotosActivity> {
  @Override
  public Unbinder bind(Finder finder, ErwangTask7RetakeUploadPhotosActivity target, Object source) {
    return new ErwangTask7RetakeUploadPhotosActivity_ViewBinding<>(target, finder, source);
  }
}
