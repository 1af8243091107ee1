/*
 * Connects ButterKnife to BankAssociationCheckActivity by returning a binding that fills the
 * activity's view fields from the given source.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankAssociationCheckActivity_ViewBinder implements ViewBinder<BankAssociationCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, BankAssociationCheckActivity target, Object source) {
    return new BankAssociationCheckActivity_ViewBinding<>(target, finder, source);
  }
}
