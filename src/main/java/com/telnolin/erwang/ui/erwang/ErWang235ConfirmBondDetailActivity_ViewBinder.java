/*
 * Entry point for view binding of this activity; bind hands the target, finder and source to a new
 * ErWang235ConfirmBondDetailActivity_ViewBinding, whose constructor performs all the lookups.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang235ConfirmBondDetailActivity_ViewBinder implements ViewBinder<ErWang235ConfirmBondDetailActivity> {
  @Override public Unbinder bind(Finder finder, ErWang235ConfirmBondDetailActivity target,
      Object source) {
    return new ErWang235ConfirmBondDetailActivity_ViewBinding<>(target, finder, source);
  }
}
