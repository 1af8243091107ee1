/*
 * Hooks ErWang015AgencyCarSoldActivity into ButterKnife binding by creating its ViewBinding, which
 * also serves as the Unbinder that releases the bound views.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang015AgencyCarSoldActivity_ViewBinder implements ViewBinder<ErWang015AgencyCarSoldActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang015AgencyCarSoldActivity target, Object source) {
    return new ErWang015AgencyCarSoldActivity_ViewBinding<>(target, finder, source);
  }
}
