/*
 * Builds the binding for a CommonRegisterFailedActivity from the finder and source, and returns it
 * as the Unbinder that later clears it.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonRegisterFailedActivity_ViewBinder implements ViewBinder<CommonRegisterFailedActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonRegisterFailedActivity target, Object source) {
    return new CommonRegisterFailedActivity_ViewBinding<>(target, finder, source);
  }
}
