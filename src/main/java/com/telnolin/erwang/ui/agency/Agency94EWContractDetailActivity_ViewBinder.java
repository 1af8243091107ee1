/*
 * Turns a request to bind Agency94EWContractDetailActivity into a new
 * Agency94EWContractDetailActivity_ViewBinding, which does the view lookups and is returned as the
 * Unbinder.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency94EWContractDetailActivity_ViewBinder implements ViewBinder<Agency94EWContractDetailActivity> {
  @Override
  public Unbinder bind(final Finder finder, final Agency94EWContractDetailActivity target, Object source) {
    return new Agency94EWContractDetailActivity_ViewBinding<>(target, finder, source);
  }
}
