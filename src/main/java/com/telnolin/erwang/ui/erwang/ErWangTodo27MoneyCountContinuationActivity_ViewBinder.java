/*
 * Creates the binding for ErWangTodo27MoneyCountContinuationActivity: bind passes target, finder
 * and source to ErWangTodo27MoneyCountContinuationActivity_ViewBinding, whose constructor performs
 * all lookups.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWangTodo27MoneyCountContinuationActivity_ViewBinder implements ViewBinder<ErWangTodo27MoneyCountContinuationActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWangTodo27MoneyCountContinuationActivity target,
      Object source) {
    return new ErWangTodo27MoneyCountContinuationActivity_ViewBinding<>(target, finder, source);
  }
}
