/*
 * Lets Butter Knife bind Agency42TakeVedioActivity by creating an
 * Agency42TakeVedioActivity_ViewBinding, whose constructor performs the view lookups and sets up
 * the listeners.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency42TakeVedioActivity_ViewBinder implements ViewBinder<Agency42TakeVedioActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency42TakeVedioActivity target, Object source) {
    return new Agency42TakeVedioActivity_ViewBinding<>(target, finder, source);
  }
}
