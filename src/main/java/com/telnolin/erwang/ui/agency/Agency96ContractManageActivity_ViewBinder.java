/*
 * Turns a request to bind Agency96ContractManageActivity into a new
 * Agency96ContractManageActivity_ViewBinding, returned as its Unbinder.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency96ContractManageActivity_ViewBinder implements ViewBinder<Agency96ContractManageActivity> {
  @Override
  public Unbinder bind(final Finder finder, final Agency96ContractManageActivity target, Object source) {
    return new Agency96ContractManageActivity_ViewBinding<>(target, finder, source);
  }
}
