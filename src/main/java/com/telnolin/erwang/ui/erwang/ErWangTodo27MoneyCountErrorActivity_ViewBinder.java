/*
 * Supplies the binding for the money-count screen: bind passes the target, finder and source to a
 * new ViewBinding, which does all lookup and listener setup.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWangTodo27MoneyCountErrorActivity_ViewBinder
    implements ViewBinder<ErWangTodo27MoneyCountErrorActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWangTodo27MoneyCountErrorActivity target, Object source) {
    return new ErWangTodo27MoneyCountErrorActivity_ViewBinding<>(target, finder, source);
  }
}
