/*
 * Gives ButterKnife a factory for ErWang1LoginActivity: bind builds the ViewBinding that wires the
 * login views and returns it as the Unbinder.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang1LoginActivity_ViewBinder implements ViewBinder<ErWang1LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang1LoginActivity target, Object source) {
    return new ErWang1LoginActivity_ViewBinding<>(target, finder, source);
  }
}
