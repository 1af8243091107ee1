/*
 * Creates the binding for a BankDepositConfirmActivity; its constructor binds the reason spinner,
 * the remark field and the confirm button.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankDepositConfirmActivity_ViewBinder
  implements ViewBinder<BankDepositConfirmActivity> {
  @Override public Unbinder bind(Finder finder, BankDepositConfirmActivity target, Object source) {
    return new BankDepositConfirmActivity_ViewBinding<>(target, finder, source);
  }
}
