/*
 * Butter Knife factory that binds an ErWang41TakephotoActivity by creating its
 * ErWang41TakephotoActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang41TakephotoActivity_ViewBinder
    implements ViewBinder<ErWang41TakephotoActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang41TakephotoActivity target, Object source) {
    return new ErWang41TakephotoActivity_ViewBinding<>(target, finder, source);
  }
}
