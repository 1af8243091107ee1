/*
 * Gives ButterKnife a factory for the add-car screen: bind returns a new
 * Agency13AddCarActivity_ViewBinding as the Unbinder handed back to the caller.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency13AddCarActivity_ViewBinder implements ViewBinder<Agency13AddCarActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency13AddCarActivity target, Object source) {
    return new Agency13AddCarActivity_ViewBinding<>(target, finder, source);
  }
}
