/*
 * Butter Knife binder that builds a ShareAutoShopActivity_ViewBinding for the target, filling its
 * bound views from the source.
 */
package com.telnolin.erwang.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareAutoShopActivity_ViewBinder implements ViewBinder<ShareAutoShopActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareAutoShopActivity target, Object source) {
    return new ShareAutoShopActivity_ViewBinding<>(target, finder, source);
  }
}
