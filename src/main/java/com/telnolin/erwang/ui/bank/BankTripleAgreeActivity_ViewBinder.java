/*
 * Lets ButterKnife bind the activity's views by creating a BankTripleAgreeActivity_ViewBinding for
 * it.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankTripleAgreeActivity_ViewBinder implements ViewBinder<BankTripleAgreeActivity> {
  @Override
  public Unbinder bind(Finder finder, BankTripleAgreeActivity target, Object source) {
    return new BankTripleAgreeActivity_ViewBinding<>(target, finder, source);
  }
}
