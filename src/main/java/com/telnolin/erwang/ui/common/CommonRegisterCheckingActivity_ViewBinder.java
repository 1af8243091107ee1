/*
 * Builds the binding for a CommonRegisterCheckingActivity from the finder and source, and returns
 * it as the Unbinder that later clears it.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonRegisterCheckingActivity_ViewBinder implements ViewBinder<CommonRegisterCheckingActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonRegisterCheckingActivity target, Object source) {
    return new CommonRegisterCheckingActivity_ViewBinding<>(target, finder, source);
  }
}
