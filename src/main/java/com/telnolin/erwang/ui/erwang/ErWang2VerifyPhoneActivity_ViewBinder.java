/*
 * Hands ButterKnife a new ErWang2VerifyPhoneActivity_ViewBinding for the given target, returned as
 * the Unbinder that later releases those views.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang2VerifyPhoneActivity_ViewBinder implements ViewBinder<ErWang2VerifyPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang2VerifyPhoneActivity target, Object source) {
    return new ErWang2VerifyPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
