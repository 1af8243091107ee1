/*
 * Lets ButterKnife bind the car-info activity: bind only constructs its binding object, which
 * finds the views and wires the sold click.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang53OwnedCarInfoActivity_ViewBinder implements ViewBinder<ErWang53OwnedCarInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang53OwnedCarInfoActivity target, Object source) {
    return new ErWang53OwnedCarInfoActivity_ViewBinding<>(target, finder, source);
  }
}
