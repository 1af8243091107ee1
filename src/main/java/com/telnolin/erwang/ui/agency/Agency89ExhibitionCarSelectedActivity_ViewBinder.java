/*
 * Creates the view binding for an Agency89ExhibitionCarSelectedActivity and returns it as the
 * Unbinder that later releases those bindings.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency89ExhibitionCarSelectedActivity_ViewBinder implements ViewBinder<Agency89ExhibitionCarSelectedActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency89ExhibitionCarSelectedActivity target, Object source) {
    return new Agency89ExhibitionCarSelectedActivity_ViewBinding<>(target, finder, source);
  }
}
