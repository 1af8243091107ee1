/*
 * Gives ButterKnife the binding for Agency108EwMoveDetailActivity by constructing
 * Agency108EwMoveDetailActivity_ViewBinding from the finder, target and source.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency108EwMoveDetailActivity_ViewBinder implements ViewBinder<Agency108EwMoveDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency108EwMoveDetailActivity target, Object source) {
    return new Agency108EwMoveDetailActivity_ViewBinding<>(target, finder, source);
  }
}
