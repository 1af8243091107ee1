/*
 * Butter Knife's entry point for ErWang4RegisterStep1Activity; bind only constructs
 * ErWang4RegisterStep1Activity_ViewBinding, which does the view lookup and click wiring.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang4RegisterStep1Activity_ViewBinder implements ViewBinder<ErWang4RegisterStep1Activity> {
  @Override
  public Unbinder bind(Finder finder, ErWang4RegisterStep1Activity target, Object source) {
    return new ErWang4RegisterStep1Activity_ViewBinding<>(target, finder, source);
  }
}
