package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Todo28ContractViewActivity_ViewBinder implements ViewBinder<Todo28ContractViewActivity> {
  @Override public Unbinder bind(Finder finder, Todo28ContractViewActivity target, Object source) {
    return new Todo28ContractViewActivity_ViewBinding<>(target, finder, source);
  }
}
