/*
 * Builds an ErWang36HoldCardPhotoActivity_ViewBinding from the finder and source, which attaches
 * the activity's annotated views and click handlers.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang36HoldCardPhotoActivity_ViewBinder implements ViewBinder<ErWang36HoldCardPhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWang36HoldCardPhotoActivity target, Object source) {
    return new ErWang36HoldCardPhotoActivity_ViewBinding(target, finder, source);
  }
}
