/*
 * ButterKnife entry point for BankShowListFragment: bind hands target and source to the
 * ViewBinding, which serves as the Unbinder.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankShowListFragment_ViewBinder implements ViewBinder<BankShowListFragment> {
  @Override public Unbinder bind(Finder finder, BankShowListFragment target, Object source) {
    return new BankShowListFragment_ViewBinding<>(target, finder, source);
  }
}
