/*
 * ButterKnife calls this factory to bind a BankMoveDetailActivity; it hands target, finder and
 * source to a new BankMoveDetailActivity_ViewBinding and returns it.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankMoveDetailActivity_ViewBinder implements ViewBinder<BankMoveDetailActivity> {
  @Override public Unbinder bind(Finder finder, BankMoveDetailActivity target, Object source) {
    return new BankMoveDetailActivity_ViewBinding<>(target, finder, source);
  }
}
