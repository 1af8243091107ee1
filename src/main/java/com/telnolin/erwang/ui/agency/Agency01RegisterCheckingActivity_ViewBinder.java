/*
 * Lets ButterKnife create the bindings for Agency01RegisterCheckingActivity by returning a new
 * _ViewBinding built from the finder, target and source.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency01RegisterCheckingActivity_ViewBinder implements ViewBinder<Agency01RegisterCheckingActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency01RegisterCheckingActivity target, Object source) {
    return new Agency01RegisterCheckingActivity_ViewBinding<>(target, finder, source);
  }
}
