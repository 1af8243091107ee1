/*
 * ButterKnife entry point for BankSoldDetailActivity: bind hands target and source to the
 * ViewBinding, which serves as the Unbinder.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankSoldDetailActivity_ViewBinder implements ViewBinder<BankSoldDetailActivity> {
  @Override public Unbinder bind(Finder finder, BankSoldDetailActivity target, Object source) {
    return new BankSoldDetailActivity_ViewBinding<>(target, finder, source);
  }
}
