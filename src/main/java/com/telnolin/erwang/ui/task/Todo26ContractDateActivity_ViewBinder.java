package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for the contract date activity.
 */
public final class Todo26ContractDateActivity_ViewBinder implements ViewBinder<Todo26ContractDateActivity> {
  @Override
  public Unbinder bind(Finder finder, Todo26ContractDateActivity target, Object source) {
    return new Todo26ContractDateActivity_ViewBinding<>(target, finder, source);
  }
}
