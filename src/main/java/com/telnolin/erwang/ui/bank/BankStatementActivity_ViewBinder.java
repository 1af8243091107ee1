/*
 * Butter Knife entry point that binds a BankStatementActivity by creating its
 * BankStatementActivity_ViewBinding from the given finder and source.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BankStatementActivity_ViewBinder implements ViewBinder<BankStatementActivity> {
  @Override public Unbinder bind(final Finder finder, final BankStatementActivity target,
      Object source) {
    return new BankStatementActivity_ViewBinding<>(target, finder, source);
  }
}
