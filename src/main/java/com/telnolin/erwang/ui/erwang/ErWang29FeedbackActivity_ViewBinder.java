/*
 * Hands ButterKnife a new ErWang29FeedbackActivity_ViewBinding for the given target, returned as
 * the Unbinder that later releases those views.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang29FeedbackActivity_ViewBinder implements ViewBinder<ErWang29FeedbackActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang29FeedbackActivity target, Object source) {
    return new ErWang29FeedbackActivity_ViewBinding<>(target, finder, source);
  }
}
