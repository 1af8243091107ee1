/*
 * Binds an ErWang37EffectiveLetterActivity for ButterKnife by creating its ViewBinding, whose
 * Unbinder later releases the bound views.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang37EffectiveLetterActivity_ViewBinder implements ViewBinder<ErWang37EffectiveLetterActivity> {
  @Override public Unbinder bind(Finder finder, ErWang37EffectiveLetterActivity target,
      Object source) {
    return new ErWang37EffectiveLetterActivity_ViewBinding<>(target, finder, source);
  }
}
