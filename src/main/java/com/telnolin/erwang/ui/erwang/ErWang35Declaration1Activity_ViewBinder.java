/*
 * Answers ButterKnife's bind request for the declaration activity by creating its view binding
 * with the given finder and source.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang35Declaration1Activity_ViewBinder implements ViewBinder<ErWang35Declaration1Activity> {
  @Override public Unbinder bind(Finder finder, ErWang35Declaration1Activity target, Object source) {
    return new ErWang35Declaration1Activity_ViewBinding<>(target, finder, source);
  }
}
