/*
 * Lets ButterKnife bind a SingleEditDialog by creating its SingleEditDialog_ViewBinding, returned
 * as the Unbinder.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SingleEditDialog_ViewBinder implements ViewBinder<SingleEditDialog> {
  @Override
  public Unbinder bind(Finder finder, SingleEditDialog target, Object source) {
    return new SingleEditDialog_ViewBinding<>(target, finder, source);
  }
}
