/*
 * Links ButterKnife's binder lookup to this activity: bind builds the binding that fills its
 * annotated fields and returns it as the Unbinder.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency14MainStoreMoveCarActivity_ViewBinder implements ViewBinder<Agency14MainStoreMoveCarActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency14MainStoreMoveCarActivity target, Object source) {
    return new Agency14MainStoreMoveCarActivity_ViewBinding<>(target, finder, source);
  }
}
