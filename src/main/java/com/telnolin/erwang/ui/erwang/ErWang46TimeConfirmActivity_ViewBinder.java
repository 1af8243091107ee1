/*
 * Hands Butter Knife a factory that builds the view binding for ErWang46TimeConfirmActivity and
 * returns it as the Unbinder that later clears it.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang46TimeConfirmActivity_ViewBinder implements ViewBinder<ErWang46TimeConfirmActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang46TimeConfirmActivity target, Object source) {
    return new ErWang46TimeConfirmActivity_ViewBinding<>(target, finder, source);
  }
}
