/*
 * ButterKnife binder entry that creates the view binding for Agency88ExhibitionVehicleActivity.
 * Bindings are released through the Unbinder it returns.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency88ExhibitionVehicleActivity_ViewBinder implements ViewBinder<Agency88ExhibitionVehicleActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency88ExhibitionVehicleActivity target, Object source) {
    return new Agency88ExhibitionVehicleActivity_ViewBinding<>(target, finder, source);
  }
}
