/*
 * Creates the binding object whose constructor assigns the exhibition car fragment's list and
 * refresh layout fields from the given source.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency90ExhibitionCarInfoFragment_ViewBinder implements ViewBinder<Agency90ExhibitionCarInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, Agency90ExhibitionCarInfoFragment target, Object source) {
    return new Agency90ExhibitionCarInfoFragment_ViewBinding<>(target, finder, source);
  }
}
