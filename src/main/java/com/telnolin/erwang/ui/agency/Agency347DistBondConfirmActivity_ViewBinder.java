/*
 * Butter Knife entry point for the activity: bind wraps the target, finder and source in a new
 * Agency347DistBondConfirmActivity_ViewBinding and returns it as the Unbinder.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency347DistBondConfirmActivity_ViewBinder implements ViewBinder<Agency347DistBondConfirmActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency347DistBondConfirmActivity target, Object source) {
    return new Agency347DistBondConfirmActivity_ViewBinding<>(target, finder, source);
  }
}
