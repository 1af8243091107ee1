/*
 * Implements ButterKnife's ViewBinder for Agency45ErwangDetailFragment1 by returning a new binding
 * for target and source as the Unbinder.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency45ErwangDetailFragment1_ViewBinder implements ViewBinder<Agency45ErwangDetailFragment1> {
  @Override
  public Unbinder bind(Finder finder, Agency45ErwangDetailFragment1 target, Object source) {
    return new Agency45ErwangDetailFragment1_ViewBinding<>(target, finder, source);
  }
}
