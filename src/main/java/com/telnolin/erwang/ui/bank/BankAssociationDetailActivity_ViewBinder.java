/*
 * Implements ViewBinder for BankAssociationDetailActivity by creating its binding object, which
 * wires the views and click handlers into the given target from the given source.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankAssociationDetailActivity_ViewBinder implements ViewBinder<BankAssociationDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BankAssociationDetailActivity target, Object source) {
    return new BankAssociationDetailActivity_ViewBinding<>(target, finder, source);
  }
}
