/*
 * Links ButterKnife's bind call to this screen by creating the binding object that fills its view
 * fields and upload click handler.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgencyTask7UploadPhotosActivity_ViewBinder implements ViewBinder<AgencyTask7UploadPhotosActivity> {
  @Override
  public Unbinder bind(Finder finder, AgencyTask7UploadPhotosActivity target, Object source) {
    return new AgencyTask7UploadPhotosActivity_ViewBinding<>(target, finder, source);
  }
}
