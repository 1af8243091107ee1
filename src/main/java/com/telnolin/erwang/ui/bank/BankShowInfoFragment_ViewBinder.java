/*
 * Builds the view binding for BankShowInfoFragment from a finder and a source view.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankShowInfoFragment_ViewBinder implements ViewBinder<BankShowInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, BankShowInfoFragment target, Object source) {
    return new BankShowInfoFragment_ViewBinding<>(target, finder, source);
  }
}
