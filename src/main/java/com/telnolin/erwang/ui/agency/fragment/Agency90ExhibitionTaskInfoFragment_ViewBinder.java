/*
 * Creates the binding object whose constructor assigns the exhibition task fragment's list and
 * refresh layout fields from the given source.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency90ExhibitionTaskInfoFragment_ViewBinder implements ViewBinder<Agency90ExhibitionTaskInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, Agency90ExhibitionTaskInfoFragment target, Object source) {
    return new Agency90ExhibitionTaskInfoFragment_ViewBinding<>(target, finder, source);
  }
}
