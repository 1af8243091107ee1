/*
 * Creates an Agency41Takephoto1Activity_ViewBinding for the given target and source, whose unbind
 * later clears those bindings.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency41Takephoto1Activity_ViewBinder implements ViewBinder<Agency41Takephoto1Activity> {
  @Override public Unbinder bind(Finder finder, Agency41Takephoto1Activity target, Object source) {
    return new Agency41Takephoto1Activity_ViewBinding<>(target, finder, source);
  }
}
