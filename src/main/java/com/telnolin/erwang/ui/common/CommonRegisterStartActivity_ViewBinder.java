/*
 * Builds the binding for a CommonRegisterStartActivity from the finder and source, and returns it
 * as the Unbinder that later clears it.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonRegisterStartActivity_ViewBinder implements ViewBinder<CommonRegisterStartActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonRegisterStartActivity target, Object source) {
    return new CommonRegisterStartActivity_ViewBinding<>(target, finder, source);
  }
}
