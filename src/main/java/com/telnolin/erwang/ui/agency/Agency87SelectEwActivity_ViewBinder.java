/*
 * Creates the binding that attaches the confirm button of Agency87SelectEwActivity to confirmEw
 * when ButterKnife binds the activity.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency87SelectEwActivity_ViewBinder implements ViewBinder<Agency87SelectEwActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency87SelectEwActivity target, Object source) {
    return new Agency87SelectEwActivity_ViewBinding<>(target, finder, source);
  }
}
