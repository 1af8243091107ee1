/*
 * ButterKnife calls this factory to bind a BankMoveCarFragment; it hands target, finder and source
 * to a new BankMoveCarFragment_ViewBinding and returns it.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankMoveCarFragment_ViewBinder implements ViewBinder<BankMoveCarFragment> {
  @Override public Unbinder bind(Finder finder, BankMoveCarFragment target, Object source) {
    return new BankMoveCarFragment_ViewBinding<>(target, finder, source);
  }
}
