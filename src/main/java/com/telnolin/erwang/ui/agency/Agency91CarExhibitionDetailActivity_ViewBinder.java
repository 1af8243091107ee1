/*
 * ButterKnife ViewBinder for Agency91CarExhibitionDetailActivity. bind creates the matching
 * ViewBinding, which performs the lookups and is returned as the Unbinder.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency91CarExhibitionDetailActivity_ViewBinder implements ViewBinder<Agency91CarExhibitionDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency91CarExhibitionDetailActivity target, Object source) {
    return new Agency91CarExhibitionDetailActivity_ViewBinding<>(target, finder, source);
  }
}
