/*
 * ButterKnife entry for CommonFindPasswordActivity: bind returns a new
 * CommonFindPasswordActivity_ViewBinding, whose constructor performs every lookup immediately.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonFindPasswordActivity_ViewBinder implements ViewBinder<CommonFindPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonFindPasswordActivity target, Object source) {
    return new CommonFindPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
