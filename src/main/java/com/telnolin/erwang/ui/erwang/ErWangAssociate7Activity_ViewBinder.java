/*
 * Creates ErWangAssociate7Activity_ViewBinding for a target activity, giving ButterKnife an
 * Unbinder that holds its view wiring.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWangAssociate7Activity_ViewBinder implements ViewBinder<ErWangAssociate7Activity> {
  @Override public Unbinder bind(Finder finder, ErWangAssociate7Activity target, Object source) {
    // All lookup and listener work happens in the binding's constructor.
    return new ErWangAssociate7Activity_ViewBinding<>(target, finder, source);
  }
}
