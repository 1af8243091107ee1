/*
 * Gives ButterKnife a factory for the car-info screen: bind returns a new
 * Agency11CarInfoActivity_ViewBinding for the target activity and view source.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency11CarInfoActivity_ViewBinder implements ViewBinder<Agency11CarInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency11CarInfoActivity target, Object source) {
    return new Agency11CarInfoActivity_ViewBinding<>(target, finder, source);
  }
}
