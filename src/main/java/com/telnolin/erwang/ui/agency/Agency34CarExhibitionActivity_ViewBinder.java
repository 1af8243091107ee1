/*
 * Supplies the binder for Agency34CarExhibitionActivity: bind only constructs its ViewBinding,
 * which performs all the view lookups and listener setup.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency34CarExhibitionActivity_ViewBinder implements ViewBinder<Agency34CarExhibitionActivity> {
  @Override public Unbinder bind(Finder finder, Agency34CarExhibitionActivity target, Object source) {
    return new Agency34CarExhibitionActivity_ViewBinding<>(target, finder, source);
  }
}
