/*
 * ButterKnife calls this factory to bind the step-four activity; it returns the ViewBinding that
 * later undoes the binding.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang7RegisterStep4Activity_ViewBinder implements ViewBinder<ErWang7RegisterStep4Activity> {
  @Override public Unbinder bind(Finder finder, ErWang7RegisterStep4Activity target, Object source) {
    return new ErWang7RegisterStep4Activity_ViewBinding<>(target, finder, source);
  }
}
