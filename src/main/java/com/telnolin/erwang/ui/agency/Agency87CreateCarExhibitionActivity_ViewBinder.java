/*
 * Creates the car exhibition activity's view binding from the given finder and source; its
 * constructor performs every lookup and listener setup.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency87CreateCarExhibitionActivity_ViewBinder implements ViewBinder<Agency87CreateCarExhibitionActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency87CreateCarExhibitionActivity target, Object source) {
    return new Agency87CreateCarExhibitionActivity_ViewBinding<>(target, finder, source);
  }
}
