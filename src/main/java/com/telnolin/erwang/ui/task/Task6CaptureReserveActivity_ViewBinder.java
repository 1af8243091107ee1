/*
 * Lets ButterKnife bind the reservation activity: each bind call builds a new
 * Task6CaptureReserveActivity_ViewBinding and returns it as the Unbinder that clears it later.
 */
package com.telnolin.erwang.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Task6CaptureReserveActivity_ViewBinder implements ViewBinder<Task6CaptureReserveActivity> {
  @Override
  public Unbinder bind(Finder finder, Task6CaptureReserveActivity target, Object source) {
    return new Task6CaptureReserveActivity_ViewBinding<>(target, finder, source);
  }
}
