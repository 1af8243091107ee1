/*
 * Gives ButterKnife a factory that builds a WebviewActivity_ViewBinding for the given activity,
 * finder and source; the returned Unbinder releases those bindings.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebviewActivity_ViewBinder implements ViewBinder<WebviewActivity> {
  @Override
  public Unbinder bind(Finder finder, WebviewActivity target, Object source) {
    return new WebviewActivity_ViewBinding<>(target, finder, source);
  }
}
