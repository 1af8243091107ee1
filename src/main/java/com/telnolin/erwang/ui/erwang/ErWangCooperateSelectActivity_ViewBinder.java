/*
 * Creates ErWangCooperateSelectActivity_ViewBinding for a target, giving ButterKnife an Unbinder
 * that wires the confirm button.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWangCooperateSelectActivity_ViewBinder implements ViewBinder<ErWangCooperateSelectActivity> {
  @Override public Unbinder bind(Finder finder, ErWangCooperateSelectActivity target, Object source) {
    return new ErWangCooperateSelectActivity_ViewBinding<>(target, finder, source);
  }
}
