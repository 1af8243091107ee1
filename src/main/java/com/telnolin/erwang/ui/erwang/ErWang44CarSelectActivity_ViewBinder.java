/*
 * Connects the car picker's target with ErWang44CarSelectActivity_ViewBinding, which does the
 * actual view binding.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang44CarSelectActivity_ViewBinder implements ViewBinder<ErWang44CarSelectActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang44CarSelectActivity target, Object source) {
    return new ErWang44CarSelectActivity_ViewBinding<>(target, finder, source);
  }
}
