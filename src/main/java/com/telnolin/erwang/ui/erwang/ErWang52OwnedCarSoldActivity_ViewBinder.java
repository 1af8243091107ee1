/*
 * Lets ButterKnife bind the sold-cars activity: bind only creates its binding object, which does
 * all the view lookups from the given finder and source.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang52OwnedCarSoldActivity_ViewBinder implements ViewBinder<ErWang52OwnedCarSoldActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang52OwnedCarSoldActivity target, Object source) {
    return new ErWang52OwnedCarSoldActivity_ViewBinding<>(target, finder, source);
  }
}
