/*
 * Butter Knife's entry point for ErWang48DelayShootActivity: bind only constructs the matching
 * ViewBinding, which does all view lookup and listener wiring.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang48DelayShootActivity_ViewBinder implements ViewBinder<ErWang48DelayShootActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang48DelayShootActivity target, Object source) {
    return new ErWang48DelayShootActivity_ViewBinding<>(target, finder, source);
  }
}
