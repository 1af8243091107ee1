/*
 * A ButterKnife binder hands an Agency17OwnVehicleActivity to a new
 * Agency17OwnVehicleActivity_ViewBinding, which looks up its views.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency17OwnVehicleActivity_ViewBinder implements ViewBinder<Agency17OwnVehicleActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency17OwnVehicleActivity target, Object source) {
    return new Agency17OwnVehicleActivity_ViewBinding<>(target, finder, source);
  }
}
