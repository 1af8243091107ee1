/*
 * Creates the binding for a BankDepositDetailActivity; its constructor binds the text views, the
 * option bar and the reject button.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankDepositDetailActivity_ViewBinder
  implements ViewBinder<BankDepositDetailActivity> {
  @Override public Unbinder bind(Finder finder, BankDepositDetailActivity target, Object source) {
    return new BankDepositDetailActivity_ViewBinding<>(target, finder, source);
  }
}
