/*
 * Gives ButterKnife the binder for this activity by returning a new
 * AgencyTask8UploadSinglePhotoActivity_ViewBinding for the target and source.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class
AgencyTask8UploadSinglePhotoActivity_ViewBinder
        implements ViewBinder<AgencyTask8UploadSinglePhotoActivity> {
    @Override
    public Unbinder bind(Finder finder, AgencyTask8UploadSinglePhotoActivity target,
                         Object source) {
        return new AgencyTask8UploadSinglePhotoActivity_ViewBinding<>(target, finder, source);
    }
}
