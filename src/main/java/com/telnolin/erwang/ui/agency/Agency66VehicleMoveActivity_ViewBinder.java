/*
 * Creates an Agency66VehicleMoveActivity_ViewBinding for the given target; that object does all
 * the view lookups and click wiring.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency66VehicleMoveActivity_ViewBinder implements ViewBinder<Agency66VehicleMoveActivity> {
  @Override public Unbinder bind(Finder finder, Agency66VehicleMoveActivity target, Object source) {
    return new Agency66VehicleMoveActivity_ViewBinding<>(target, finder, source);
  }
}
