/*
 * Implements ButterKnife's ViewBinder for the forget-password activity by creating a ViewBinding
 * that fills its fields from the given source through the finder.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang18ForgetPasswordActivity_ViewBinder implements ViewBinder<ErWang18ForgetPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang18ForgetPasswordActivity target,
      Object source) {
    return new ErWang18ForgetPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
