/*
 * Gives ButterKnife a factory for ErWang18ForgetPasswordMActivity: bind builds the ViewBinding
 * that wires the activity's views and returns it as the Unbinder for later release.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang18ForgetPasswordMActivity_ViewBinder implements ViewBinder<ErWang18ForgetPasswordMActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang18ForgetPasswordMActivity target, Object source) {
    return new ErWang18ForgetPasswordMActivity_ViewBinding<>(target, finder, source);
  }
}
