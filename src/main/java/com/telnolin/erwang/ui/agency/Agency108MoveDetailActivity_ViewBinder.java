/*
 * Gives ButterKnife the binding for Agency108MoveDetailActivity by constructing
 * Agency108MoveDetailActivity_ViewBinding from the finder, target and source.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency108MoveDetailActivity_ViewBinder implements ViewBinder<Agency108MoveDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency108MoveDetailActivity target, Object source) {
    return new Agency108MoveDetailActivity_ViewBinding<>(target, finder, source);
  }
}
