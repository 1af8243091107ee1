/*
 * Lets ButterKnife bind a RemindListActivity by building a RemindListActivity_ViewBinding over the
 * target, finder and view source, returned as its Unbinder.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemindListActivity_ViewBinder implements ViewBinder<RemindListActivity> {
  @Override
  public Unbinder bind(Finder finder, RemindListActivity target, Object source) {
    return new RemindListActivity_ViewBinding<>(target, finder, source);
  }
}
