/*
 * Implements ButterKnife's ViewBinder for Task30AnnouceSendActivity by handing target, finder and
 * source to a new Task30AnnouceSendActivity_ViewBinding, returned as its Unbinder.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Task30AnnouceSendActivity_ViewBinder implements ViewBinder<Task30AnnouceSendActivity> {
  @Override
  public Unbinder bind(Finder finder, Task30AnnouceSendActivity target, Object source) {
    return new Task30AnnouceSendActivity_ViewBinding<>(target, finder, source);
  }
}
