/*
 * Implements ButterKnife's ViewBinder for Task45RequestCarActivity; bind builds a
 * Task45RequestCarActivity_ViewBinding, which assigns the views in its constructor and is returned
 * as the Unbinder.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** <p>Auto-generated code, do not modify.</p> */
public final class Task45RequestCarActivity_ViewBinder implements ViewBinder<Task45RequestCarActivity> {
  @Override public Unbinder bind(Finder finder, Task45RequestCarActivity target, Object source) {
    return new Task45RequestCarActivity_ViewBinding<>(target, finder, source);
  }
}
