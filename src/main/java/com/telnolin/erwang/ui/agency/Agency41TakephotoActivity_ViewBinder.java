/*
 * Gives ButterKnife the binder for Agency41TakephotoActivity, and bind creates a ViewBinding that
 * looks up views and attaches click handlers.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency41TakephotoActivity_ViewBinder implements ViewBinder<Agency41TakephotoActivity> {
  @Override public Unbinder bind(Finder finder, Agency41TakephotoActivity target, Object source) {
    return new Agency41TakephotoActivity_ViewBinding<>(target, finder, source);
  }
}
