/*
 * Creates the ErWang12RegisterCheckedActivity_ViewBinding for the activity and returns it as the
 * Unbinder that later releases its button.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang12RegisterCheckedActivity_ViewBinder implements ViewBinder<ErWang12RegisterCheckedActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang12RegisterCheckedActivity target, Object source) {
    return new ErWang12RegisterCheckedActivity_ViewBinding<>(target, finder, source);
  }
}
