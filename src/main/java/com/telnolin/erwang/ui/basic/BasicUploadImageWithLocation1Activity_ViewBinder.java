/*
 * Gives ButterKnife the binder for BasicUploadImageWithLocation1Activity. bind builds a matching
 * _ViewBinding for target, finder and source, and that object is returned as the Unbinder.
 */
package com.telnolin.erwang.ui.basic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasicUploadImageWithLocation1Activity_ViewBinder implements ViewBinder<BasicUploadImageWithLocation1Activity> {
  @Override
  public Unbinder bind(Finder finder, BasicUploadImageWithLocation1Activity target, Object source) {
    return new BasicUploadImageWithLocation1Activity_ViewBinding<>(target, finder, source);
  }
}
