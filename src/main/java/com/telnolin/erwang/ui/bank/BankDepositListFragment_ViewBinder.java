/*
 * Creates the view binding for a BankDepositListFragment and returns it as the Unbinder that later
 * clears the bound fields.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankDepositListFragment_ViewBinder implements ViewBinder<BankDepositListFragment> {
  @Override
  public Unbinder bind(Finder finder, BankDepositListFragment target, Object source) {
    return new BankDepositListFragment_ViewBinding<>(target, finder, source);
  }
}
