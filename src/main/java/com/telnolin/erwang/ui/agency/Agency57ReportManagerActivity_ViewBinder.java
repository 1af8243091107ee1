/*
 * Lets ButterKnife create the view binding for Agency57ReportManagerActivity by passing the
 * target, finder and source on to Agency57ReportManagerActivity_ViewBinding.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency57ReportManagerActivity_ViewBinder implements ViewBinder<Agency57ReportManagerActivity> {
  @Override
  public Unbinder bind(Finder finder, Agency57ReportManagerActivity target, Object source) {
    return new Agency57ReportManagerActivity_ViewBinding<>(target, finder, source);
  }
}
