/*
 * Implements ButterKnife's ViewBinder for Agency48ErwangInfomationFragment by passing finder,
 * target and source to a new Agency48ErwangInfomationFragment_ViewBinding and returning it as the
 * Unbinder.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency48ErwangInfomationFragment_ViewBinder implements ViewBinder<Agency48ErwangInfomationFragment> {
  @Override
  public Unbinder bind(Finder finder, Agency48ErwangInfomationFragment target, Object source) {
    return new Agency48ErwangInfomationFragment_ViewBinding<>(target, finder, source);
  }
}
