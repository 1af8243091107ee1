/*
 * Lets ButterKnife bind the detail activity's views by creating a
 * BankTripleAgreeDetailActivity_ViewBinding for the target and source.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankTripleAgreeDetailActivity_ViewBinder implements ViewBinder<BankTripleAgreeDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BankTripleAgreeDetailActivity target, Object source) {
    return new BankTripleAgreeDetailActivity_ViewBinding<>(target, finder, source);
  }
}
