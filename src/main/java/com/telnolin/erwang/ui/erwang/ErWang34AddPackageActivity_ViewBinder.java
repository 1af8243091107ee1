/*
 * Supplies ButterKnife's binder for ErWang34AddPackageActivity: bind creates an
 * ErWang34AddPackageActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang34AddPackageActivity_ViewBinder implements ViewBinder<ErWang34AddPackageActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang34AddPackageActivity target, Object source) {
    return new ErWang34AddPackageActivity_ViewBinding<>(target, finder, source);
  }
}
