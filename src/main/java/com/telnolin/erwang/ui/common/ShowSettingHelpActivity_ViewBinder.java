/*
 * Makes a ShowSettingHelpActivity_ViewBinding for the given target and source; that object's
 * unbind later releases the bound views.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowSettingHelpActivity_ViewBinder implements ViewBinder<ShowSettingHelpActivity> {
  @Override
  public Unbinder bind(Finder finder, ShowSettingHelpActivity target, Object source) {
    return new ShowSettingHelpActivity_ViewBinding<>(target, finder, source);
  }
}
