/*
 * Lets ButterKnife create the bindings for Agency01RegisterCheckedFailedActivity: bind hands the
 * finder, the target activity and the source to a new _ViewBinding, whose constructor does every
 * lookup, and returns it as the Unbinder.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency01RegisterCheckedFailedActivity_ViewBinder implements ViewBinder<Agency01RegisterCheckedFailedActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency01RegisterCheckedFailedActivity target, Object source) {
    return new Agency01RegisterCheckedFailedActivity_ViewBinding<>(target, finder, source);
  }
}
