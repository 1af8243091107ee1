/*
 * Binder entry point that creates an Agency22MoveTaskDetailActivity_ViewBinding for the target,
 * which finds its views and wires both click handlers.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency22MoveTaskDetailActivity_ViewBinder implements ViewBinder<Agency22MoveTaskDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency22MoveTaskDetailActivity target, Object source) {
    return new Agency22MoveTaskDetailActivity_ViewBinding<>(target, finder, source);
  }
}
