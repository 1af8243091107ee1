/*
 * Builds the view binding for BankShowConfirmActivity when ButterKnife binds that activity.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankShowConfirmActivity_ViewBinder implements ViewBinder<BankShowConfirmActivity> {
  @Override
  public Unbinder bind(Finder finder, BankShowConfirmActivity target, Object source) {
    return new BankShowConfirmActivity_ViewBinding<>(target, finder, source);
  }
}
