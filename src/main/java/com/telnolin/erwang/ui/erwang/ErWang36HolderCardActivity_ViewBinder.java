/*
 * Creates the view binding for the upload activity. The returned Unbinder releases the views and
 * listeners that binding attached.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang36HolderCardActivity_ViewBinder implements ViewBinder<ErWang36HolderCardActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang36HolderCardActivity target, Object source) {
    return new ErWang36HolderCardActivity_ViewBinding<>(target, finder, source);
  }
}
