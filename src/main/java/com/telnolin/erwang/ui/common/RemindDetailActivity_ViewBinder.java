/*
 * Lets ButterKnife bind a RemindDetailActivity by building a RemindDetailActivity_ViewBinding over
 * the target, finder and view source, returned as its Unbinder.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemindDetailActivity_ViewBinder implements ViewBinder<RemindDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, RemindDetailActivity target, Object source) {
    return new RemindDetailActivity_ViewBinding<>(target, finder, source);
  }
}
