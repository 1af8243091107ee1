/*
 * Butter Knife entry point for BankHomeActivity that returns a BankHomeActivity_ViewBinding as the
 * Unbinder.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankHomeActivity_ViewBinder
    implements ViewBinder<BankHomeActivity> {
  @Override
  public Unbinder bind(Finder finder, BankHomeActivity target, Object source) {
    return new BankHomeActivity_ViewBinding<>(target, finder, source);
  }
}
