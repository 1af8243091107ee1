/*
 * Lets ButterKnife bind a BankTripleAgreeListFragment by creating a
 * BankTripleAgreeListFragment_ViewBinding for the target and source, returned as the Unbinder.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankTripleAgreeListFragment_ViewBinder implements ViewBinder<BankTripleAgreeListFragment> {
  @Override
  public Unbinder bind(Finder finder, BankTripleAgreeListFragment target, Object source) {
    return new BankTripleAgreeListFragment_ViewBinding<>(target, finder, source);
  }
}
