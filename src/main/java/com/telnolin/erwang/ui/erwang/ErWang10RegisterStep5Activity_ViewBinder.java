/*
 * Factory that creates ErWang10RegisterStep5Activity's view binding and returns it as the Unbinder
 * for later release.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang10RegisterStep5Activity_ViewBinder implements ViewBinder<ErWang10RegisterStep5Activity> {
  @Override
  public Unbinder bind(Finder finder, ErWang10RegisterStep5Activity target, Object source) {
    return new ErWang10RegisterStep5Activity_ViewBinding<>(target, finder, source);
  }
}
