/*
 * ButterKnife binder entry that creates the view binding for Agency87SelectHzBankActivity.
 * Bindings are released through the Unbinder it returns.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency87SelectHzBankActivity_ViewBinder implements ViewBinder<Agency87SelectHzBankActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency87SelectHzBankActivity target, Object source) {
    return new Agency87SelectHzBankActivity_ViewBinding<>(target, finder, source);
  }
}
