/*
 * Builds the view binding for BankShowDetailActivity when ButterKnife binds that activity.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankShowDetailActivity_ViewBinder implements ViewBinder<BankShowDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BankShowDetailActivity target, Object source) {
    return new BankShowDetailActivity_ViewBinding<>(target, finder, source);
  }
}
