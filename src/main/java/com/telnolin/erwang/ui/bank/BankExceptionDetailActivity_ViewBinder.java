/*
 * Creates the view binding for a BankExceptionDetailActivity and returns it as the Unbinder that
 * later clears its fields and click listeners.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankExceptionDetailActivity_ViewBinder implements ViewBinder<BankExceptionDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BankExceptionDetailActivity target, Object source) {
    return new BankExceptionDetailActivity_ViewBinding<>(target, finder, source);
  }
}
