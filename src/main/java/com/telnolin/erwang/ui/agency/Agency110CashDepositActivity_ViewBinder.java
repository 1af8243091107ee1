/*
 * Creates the generated view binding that fills Agency110CashDepositActivity's annotated fields
 * from the given source.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency110CashDepositActivity_ViewBinder implements ViewBinder<Agency110CashDepositActivity> {
  @Override public Unbinder bind(Finder finder, Agency110CashDepositActivity target, Object source) {
    return new Agency110CashDepositActivity_ViewBinding<>(target, finder, source);
  }
}
