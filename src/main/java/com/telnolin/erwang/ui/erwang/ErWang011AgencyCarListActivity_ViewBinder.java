/*
 * Hooks ErWang011AgencyCarListActivity into ButterKnife binding by creating its ViewBinding, which
 * also serves as the Unbinder that later releases the bound views.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang011AgencyCarListActivity_ViewBinder implements ViewBinder<ErWang011AgencyCarListActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang011AgencyCarListActivity target, Object source) {
    return new ErWang011AgencyCarListActivity_ViewBinding<>(target, finder, source);
  }
}
