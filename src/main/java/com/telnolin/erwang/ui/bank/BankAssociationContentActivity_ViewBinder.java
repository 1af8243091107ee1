/*
 * Lets ButterKnife bind a BankAssociationContentActivity by creating a
 * BankAssociationContentActivity_ViewBinding for the given finder and source.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankAssociationContentActivity_ViewBinder
    implements ViewBinder<BankAssociationContentActivity> {
  @Override public Unbinder bind(Finder finder, BankAssociationContentActivity target,
      Object source) {
    return new BankAssociationContentActivity_ViewBinding<>(target, finder, source);
  }
}
