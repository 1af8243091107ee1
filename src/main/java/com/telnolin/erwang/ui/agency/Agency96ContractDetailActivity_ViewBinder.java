/*
 * Turns a request to bind Agency96ContractDetailActivity into a new
 * Agency96ContractDetailActivity_ViewBinding, returned as its Unbinder.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency96ContractDetailActivity_ViewBinder implements ViewBinder<Agency96ContractDetailActivity> {
  @Override
  public Unbinder bind(final Finder finder, final Agency96ContractDetailActivity target, Object source) {
    return new Agency96ContractDetailActivity_ViewBinding<>(target, finder, source);
  }
}
