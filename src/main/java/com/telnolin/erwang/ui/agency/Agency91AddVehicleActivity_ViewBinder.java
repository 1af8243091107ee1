/*
 * Gives ButterKnife a binding for the activity: bind creates an
 * Agency91AddVehicleActivity_ViewBinding that fills the target's view fields and click listeners
 * from source.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency91AddVehicleActivity_ViewBinder
    implements ViewBinder<Agency91AddVehicleActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency91AddVehicleActivity target, Object source) {
    return new Agency91AddVehicleActivity_ViewBinding<>(target, finder, source);
  }
}
