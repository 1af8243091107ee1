/*
 * Butter Knife binder that builds a TaskFragment_ViewBinding, binding the target's views from the
 * source.
 */
package com.telnolin.erwang.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskFragment_ViewBinder implements ViewBinder<TaskFragment> {
  @Override
  public Unbinder bind(Finder finder, TaskFragment target, Object source) {
    return new TaskFragment_ViewBinding<>(target, finder, source);
  }
}
