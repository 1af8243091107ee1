/*
 * Butter Knife binder that builds an AgencyTask10UploadVideoActivity_ViewBinding, which fills the
 * target's bound views and click handlers from the source.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgencyTask10UploadVideoActivity_ViewBinder implements ViewBinder<AgencyTask10UploadVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, AgencyTask10UploadVideoActivity target, Object source) {
    return new AgencyTask10UploadVideoActivity_ViewBinding<>(target, finder, source);
  }
}
