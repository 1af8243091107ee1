/*
 * Creates the view binding for a BankExceptionCarActivity and returns it as the Unbinder that
 * later clears the bound text view fields.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankExceptionCarActivity_ViewBinder implements ViewBinder<BankExceptionCarActivity> {
  @Override
  public Unbinder bind(Finder finder, BankExceptionCarActivity target, Object source) {
    return new BankExceptionCarActivity_ViewBinding<>(target, finder, source);
  }
}
