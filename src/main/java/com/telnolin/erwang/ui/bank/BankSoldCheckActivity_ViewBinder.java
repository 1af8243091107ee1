/*
 * ButterKnife entry point for BankSoldCheckActivity: bind hands target and source to the
 * ViewBinding, which serves as the Unbinder.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankSoldCheckActivity_ViewBinder implements ViewBinder<BankSoldCheckActivity> {
  @Override public Unbinder bind(Finder finder, BankSoldCheckActivity target, Object source) {
    return new BankSoldCheckActivity_ViewBinding<>(target, finder, source);
  }
}
