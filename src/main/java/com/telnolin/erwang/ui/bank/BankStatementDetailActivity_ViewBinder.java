/*
 * Butter Knife entry point that binds a BankStatementDetailActivity by creating its
 * BankStatementDetailActivity_ViewBinding from the given finder and source.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BankStatementDetailActivity_ViewBinder implements ViewBinder<BankStatementDetailActivity> {
  @Override public Unbinder bind(final Finder finder, final BankStatementDetailActivity target,
      Object source) {
    return new BankStatementDetailActivity_ViewBinding<>(target, finder, source);
  }
}
