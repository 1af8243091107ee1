/*
 * Gives ButterKnife a factory that builds an AnnouncementActivity_ViewBinding for the given
 * activity, finder and source.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnnouncementActivity_ViewBinder implements ViewBinder<AnnouncementActivity> {
  @Override
  public Unbinder bind(Finder finder, AnnouncementActivity target, Object source) {
    return new AnnouncementActivity_ViewBinding<>(target, finder, source);
  }
}
