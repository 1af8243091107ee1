/*
 * Lets ButterKnife bind a BankAssociationContractActivity by creating a
 * BankAssociationContractActivity_ViewBinding for the given finder and source.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankAssociationContractActivity_ViewBinder
    implements ViewBinder<BankAssociationContractActivity> {
  @Override public Unbinder bind(Finder finder, BankAssociationContractActivity target,
      Object source) {
    return new BankAssociationContractActivity_ViewBinding<>(target, finder, source);
  }
}
