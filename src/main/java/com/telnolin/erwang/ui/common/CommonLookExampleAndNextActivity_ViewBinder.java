/*
 * Builds the binding for a CommonLookExampleAndNextActivity from the finder and source, and
 * returns it as the Unbinder that later clears the target's fields and listeners.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonLookExampleAndNextActivity_ViewBinder implements ViewBinder<CommonLookExampleAndNextActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonLookExampleAndNextActivity target, Object source) {
    return new CommonLookExampleAndNextActivity_ViewBinding<>(target, finder, source);
  }
}
