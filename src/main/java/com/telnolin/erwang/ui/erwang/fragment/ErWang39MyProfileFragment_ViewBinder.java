/*
 * ButterKnife entry point for ErWang39MyProfileFragment. bind builds the view binding that sets
 * the fragment's view fields and click handlers, and returns that binding as its Unbinder.
 */
package com.telnolin.erwang.ui.erwang.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang39MyProfileFragment_ViewBinder implements ViewBinder<ErWang39MyProfileFragment> {
  @Override public Unbinder bind(Finder finder, ErWang39MyProfileFragment target, Object source) {
    return new ErWang39MyProfileFragment_ViewBinding<>(target, finder, source);
  }
}
