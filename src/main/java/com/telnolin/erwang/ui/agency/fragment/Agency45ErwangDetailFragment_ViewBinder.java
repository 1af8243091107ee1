/*
 * Implements ButterKnife's ViewBinder for Agency45ErwangDetailFragment by returning a new binding
 * for target and source as the Unbinder.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency45ErwangDetailFragment_ViewBinder implements ViewBinder<Agency45ErwangDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, Agency45ErwangDetailFragment target, Object source) {
    return new Agency45ErwangDetailFragment_ViewBinding<>(target, finder, source);
  }
}
