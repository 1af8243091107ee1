/*
 * Gives ButterKnife the binder for BasicUploadImageWithLocationNewActivity. bind builds a matching
 * _ViewBinding for target, finder and source, and that object is returned as the Unbinder.
 */
package com.telnolin.erwang.ui.basic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasicUploadImageWithLocationNewActivity_ViewBinder implements ViewBinder<BasicUploadImageWithLocationNewActivity> {
  @Override
  public Unbinder bind(Finder finder, BasicUploadImageWithLocationNewActivity target, Object source) {
    return new BasicUploadImageWithLocationNewActivity_ViewBinding<>(target, finder, source);
  }
}
