/*
 * Creates the binding that connects the confirm button of Agency87SelectBrandActivity to its
 * onClick handler whenever ButterKnife binds that activity.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency87SelectBrandActivity_ViewBinder
        implements ViewBinder<Agency87SelectBrandActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency87SelectBrandActivity target, Object source) {
    return new Agency87SelectBrandActivity_ViewBinding<>(target, finder, source);
  }
}
