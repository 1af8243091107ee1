/*
 * Creates the binding for a BankDepositCheckActivity; the binding's constructor does the view
 * lookups, and the returned Unbinder undoes them.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankDepositCheckActivity_ViewBinder
  implements ViewBinder<BankDepositCheckActivity> {
  @Override public Unbinder bind(Finder finder, BankDepositCheckActivity target, Object source) {
    return new BankDepositCheckActivity_ViewBinding<>(target, finder, source);
  }
}
