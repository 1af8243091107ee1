/*
 * ButterKnife entry for CommonFeedbackActivity: bind returns a new
 * CommonFeedbackActivity_ViewBinding, whose constructor performs the lookup immediately.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonFeedbackActivity_ViewBinder implements ViewBinder<CommonFeedbackActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonFeedbackActivity target, Object source) {
    return new CommonFeedbackActivity_ViewBinding<>(target, finder, source);
  }
}
