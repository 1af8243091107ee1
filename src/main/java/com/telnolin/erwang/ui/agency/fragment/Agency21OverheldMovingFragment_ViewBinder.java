/*
 * Creates the binding object that fills Agency21OverheldMovingFragment's view fields; bind passes
 * target, finder and source straight to its constructor.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency21OverheldMovingFragment_ViewBinder implements ViewBinder<Agency21OverheldMovingFragment> {
  @Override public Unbinder bind(final Finder finder, final Agency21OverheldMovingFragment target, Object source) {
    return new Agency21OverheldMovingFragment_ViewBinding<>(target, finder, source);
  }
}
