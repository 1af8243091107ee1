/*
 * Butter Knife entry point that binds a BankExceptionTrackActivity by creating its ViewBinding,
 * which looks up the views and serves as the Unbinder.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankExceptionTrackActivity_ViewBinder
    implements ViewBinder<BankExceptionTrackActivity> {
  @Override
  public Unbinder bind(Finder finder, BankExceptionTrackActivity target, Object source) {
    return new BankExceptionTrackActivity_ViewBinding<>(target, finder, source);
  }
}
