/*
 * Connects ButterKnife to BankAssociationCheckConfirmActivity by creating the binding that fills
 * its views and click handler.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankAssociationCheckConfirmActivity_ViewBinder implements ViewBinder<BankAssociationCheckConfirmActivity> {
  @Override
  public Unbinder bind(Finder finder, BankAssociationCheckConfirmActivity target, Object source) {
    return new BankAssociationCheckConfirmActivity_ViewBinding<>(target, finder, source);
  }
}
