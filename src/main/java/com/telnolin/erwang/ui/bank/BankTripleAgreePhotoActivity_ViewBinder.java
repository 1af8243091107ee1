/*
 * Lets ButterKnife bind a BankTripleAgreePhotoActivity by creating a
 * BankTripleAgreePhotoActivity_ViewBinding for the target and source, returned as the Unbinder.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankTripleAgreePhotoActivity_ViewBinder implements ViewBinder<BankTripleAgreePhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, BankTripleAgreePhotoActivity target, Object source) {
    return new BankTripleAgreePhotoActivity_ViewBinding<>(target, finder, source);
  }
}
