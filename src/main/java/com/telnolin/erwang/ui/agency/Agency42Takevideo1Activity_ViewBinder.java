/*
 * Butter Knife entry point for Agency42Takevideo1Activity: bind passes the target, finder and
 * source to Agency42Takevideo1Activity_ViewBinding, whose constructor does all the wiring.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency42Takevideo1Activity_ViewBinder implements ViewBinder<Agency42Takevideo1Activity> {
  @Override
  public Unbinder bind(Finder finder, Agency42Takevideo1Activity target, Object source) {
    return new Agency42Takevideo1Activity_ViewBinding<>(target, finder, source);
  }
}
