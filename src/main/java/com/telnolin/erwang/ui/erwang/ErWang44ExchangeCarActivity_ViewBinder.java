/*
 * Hands Butter Knife a factory that builds the view binding for ErWang44ExchangeCarActivity and
 * returns it as the Unbinder that later clears it.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang44ExchangeCarActivity_ViewBinder implements ViewBinder<ErWang44ExchangeCarActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang44ExchangeCarActivity target, Object source) {
    return new ErWang44ExchangeCarActivity_ViewBinding<>(target, finder, source);
  }
}
