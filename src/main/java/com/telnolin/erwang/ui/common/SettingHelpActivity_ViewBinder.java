/*
 * Lets ButterKnife bind a SettingHelpActivity by building a SettingHelpActivity_ViewBinding over
 * the target, finder and view source, returned as its Unbinder.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingHelpActivity_ViewBinder implements ViewBinder<SettingHelpActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingHelpActivity target, Object source) {
    return new SettingHelpActivity_ViewBinding<>(target, finder, source);
  }
}
