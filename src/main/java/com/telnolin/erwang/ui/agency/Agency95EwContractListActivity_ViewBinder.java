/*
 * Turns a request to bind Agency95EwContractListActivity into a new
 * Agency95EwContractListActivity_ViewBinding, returned as its Unbinder.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency95EwContractListActivity_ViewBinder implements ViewBinder<Agency95EwContractListActivity> {
  @Override
  public Unbinder bind(final Finder finder, final Agency95EwContractListActivity target, Object source) {
    return new Agency95EwContractListActivity_ViewBinding<>(target, finder, source);
  }
}
