/*
 * ButterKnife calls this factory to bind a BankMoveCheckActivity; it hands target, finder and
 * source to a new BankMoveCheckActivity_ViewBinding and returns it.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankMoveCheckActivity_ViewBinder implements ViewBinder<BankMoveCheckActivity> {
  @Override public Unbinder bind(Finder finder, BankMoveCheckActivity target, Object source) {
    return new BankMoveCheckActivity_ViewBinding<>(target, finder, source);
  }
}
