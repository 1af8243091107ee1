/*
 * Connects an Agency91CarInfoFragment to its views: bind returns a binding whose constructor fills
 * the fragment's list view field from source.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency91CarInfoFragment_ViewBinder implements ViewBinder<Agency91CarInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, Agency91CarInfoFragment target, Object source) {
    return new Agency91CarInfoFragment_ViewBinding<>(target, finder, source);
  }
}
