/*
 * Butter Knife entry point that binds a sign-statement activity by creating its
 * ErWang37SignStatementActivity_ViewBinding.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang37SignStatementActivity_ViewBinder implements ViewBinder<ErWang37SignStatementActivity<?>> {
  @Override
  public Unbinder bind(Finder finder, ErWang37SignStatementActivity<?> target, Object source) {
    return new ErWang37SignStatementActivity_ViewBinding<>(target, finder, source);
  }
}
