/*
 * Creates the binding for ErWangRelieveConnectDetailActivity: bind hands target, finder and source
 * straight to ErWangRelieveConnectDetailActivity_ViewBinding, whose constructor does the work.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWangRelieveConnectDetailActivity_ViewBinder implements ViewBinder<ErWangRelieveConnectDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ErWangRelieveConnectDetailActivity target, Object source) {
    return new ErWangRelieveConnectDetailActivity_ViewBinding<>(target, finder, source);
  }
}
