/*
 * Serves as ButterKnife's entry point for this activity: bind only creates an
 * ErWang30TakeDeclvideoActivity_ViewBinding, which does all the view lookup and listener wiring.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang30TakeDeclvideoActivity_ViewBinder implements ViewBinder<ErWang30TakeDeclvideoActivity> {
  @Override public Unbinder bind(Finder finder, ErWang30TakeDeclvideoActivity target, Object source) {
    return new ErWang30TakeDeclvideoActivity_ViewBinding<>(target, finder, source);
  }
}
