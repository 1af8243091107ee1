/*
 * Butter Knife binder that creates an Agency40ErKuApplyActivity_ViewBinding for the given
 * activity, finder and source, and returns it as the Unbinder.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency40ErKuApplyActivity_ViewBinder implements ViewBinder<Agency40ErKuApplyActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency40ErKuApplyActivity target, Object source) {
    return new Agency40ErKuApplyActivity_ViewBinding<>(target, finder, source);
  }
}
