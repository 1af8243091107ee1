package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Todo27MoneyCountActivity_ViewBinder implements ViewBinder<Todo27MoneyCountActivity> {
  @Override public Unbinder bind(Finder finder, Todo27MoneyCountActivity target, Object source) {
    return new Todo27MoneyCountActivity_ViewBinding<>(target, finder, source);
  }
}
