/*
 * Builds the binding for a CommonRegisterAlreadyActivity from the finder and source, and returns
 * it as the Unbinder that later clears it.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonRegisterAlreadyActivity_ViewBinder implements ViewBinder<CommonRegisterAlreadyActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonRegisterAlreadyActivity target, Object source) {
    return new CommonRegisterAlreadyActivity_ViewBinding<>(target, finder, source);
  }
}
