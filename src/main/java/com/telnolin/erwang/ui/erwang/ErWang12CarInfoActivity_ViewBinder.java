/*
 * Creates the ErWang12CarInfoActivity_ViewBinding that wires views into the activity and returns
 * it as the Unbinder that later releases them.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang12CarInfoActivity_ViewBinder implements ViewBinder<ErWang12CarInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang12CarInfoActivity target, Object source) {
    return new ErWang12CarInfoActivity_ViewBinding<>(target, finder, source);
  }
}
