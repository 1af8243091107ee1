/*
 * Gives ButterKnife the binder for BasicUploadImageWithLocationActivity. bind builds a matching
 * _ViewBinding for target, finder and source, and that object is returned as the Unbinder.
 */
package com.telnolin.erwang.ui.basic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasicUploadImageWithLocationActivity_ViewBinder implements ViewBinder<BasicUploadImageWithLocationActivity> {
  @Override
  public Unbinder bind(Finder finder, BasicUploadImageWithLocationActivity target, Object source) {
    return new BasicUploadImageWithLocationActivity_ViewBinding<>(target, finder, source);
  }
}
