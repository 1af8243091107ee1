/*
 * ButterKnife entry for CommonLookExampleActivity: bind only constructs a
 * CommonLookExampleActivity_ViewBinding for the target, finder and source, and returns it as the
 * Unbinder to call later.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonLookExampleActivity_ViewBinder implements ViewBinder<CommonLookExampleActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonLookExampleActivity target, Object source) {
    return new CommonLookExampleActivity_ViewBinding<>(target, finder, source);
  }
}
