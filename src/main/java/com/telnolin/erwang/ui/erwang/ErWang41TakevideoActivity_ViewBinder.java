/*
 * Creates an ErWang41TakevideoActivity_ViewBinding for the target activity, passing along the
 * finder and source it receives.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang41TakevideoActivity_ViewBinder implements ViewBinder<ErWang41TakevideoActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang41TakevideoActivity target, Object source) {
    return new ErWang41TakevideoActivity_ViewBinding<>(target, finder, source);
  }
}
