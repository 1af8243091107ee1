/*
 * Creates a CytSettingActivity_ViewBinding for each bind call, letting Butter Knife attach the
 * activity's views and click handlers.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CytSettingActivity_ViewBinder implements ViewBinder<CytSettingActivity> {
  @Override public Unbinder bind(Finder finder, CytSettingActivity target, Object source) {
    return new CytSettingActivity_ViewBinding<>(target, finder, source);
  }
}
