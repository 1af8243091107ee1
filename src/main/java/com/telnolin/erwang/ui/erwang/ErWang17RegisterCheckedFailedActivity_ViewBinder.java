/*
 * Creates the ErWang17RegisterCheckedFailedActivity_ViewBinding for the activity and returns it as
 * the Unbinder that later clears the contact label.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang17RegisterCheckedFailedActivity_ViewBinder implements ViewBinder<ErWang17RegisterCheckedFailedActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang17RegisterCheckedFailedActivity target, Object source) {
    return new ErWang17RegisterCheckedFailedActivity_ViewBinding<>(target, finder, source);
  }
}
