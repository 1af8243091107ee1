package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that wires this activity's views and click handlers.
 */
public final class Todo25BindBankActivity_ViewBinder implements ViewBinder<Todo25BindBankActivity> {
  @Override
  public Unbinder bind(Finder finder, Todo25BindBankActivity target, Object source) {
    return new Todo25BindBankActivity_ViewBinding<>(target, finder, source);
  }
}
