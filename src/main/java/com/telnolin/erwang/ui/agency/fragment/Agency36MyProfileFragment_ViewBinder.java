/*
 * Butter Knife view binder for the profile fragment: bind passes the finder, target and source to
 * the generated Agency36MyProfileFragment_ViewBinding and returns it as the Unbinder.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Agency36MyProfileFragment_ViewBinder implements ViewBinder<Agency36MyProfileFragment> {
  @Override
  public Unbinder bind(Finder finder, Agency36MyProfileFragment target, Object source) {
    return new Agency36MyProfileFragment_ViewBinding<>(target, finder, source);
  }
}
