/*
 * Connects an Agency91TaskInfoFragment to its views: bind returns a binding whose constructor
 * fills the fragment's view fields from source.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency91TaskInfoFragment_ViewBinder implements ViewBinder<Agency91TaskInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, Agency91TaskInfoFragment target, Object source) {
    return new Agency91TaskInfoFragment_ViewBinding<>(target, finder, source);
  }
}
