/*
 * Butter Knife entry point that binds a BankSoldListFragment by creating its
 * BankSoldListFragment_ViewBinding from the given finder and source.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BankSoldListFragment_ViewBinder implements ViewBinder<BankSoldListFragment> {
  @Override public Unbinder bind(final Finder finder, final BankSoldListFragment target,
      Object source) {
    return new BankSoldListFragment_ViewBinding<>(target, finder, source);
  }
}
