/*
 * ButterKnife calls this factory to bind a BankMoveInfoFragment; it hands target, finder and
 * source to a new BankMoveInfoFragment_ViewBinding and returns it as the Unbinder.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankMoveInfoFragment_ViewBinder implements ViewBinder<BankMoveInfoFragment> {
  @Override public Unbinder bind(Finder finder, BankMoveInfoFragment target, Object source) {
    return new BankMoveInfoFragment_ViewBinding<>(target, finder, source);
  }
}
