/*
 * ButterKnife calls this factory to bind the signing-video activity; it returns the ViewBinding
 * whose unbind releases the views.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWangAssociate6Activity_ViewBinder implements ViewBinder<ErWangAssociate6Activity> {
  @Override public Unbinder bind(Finder finder, ErWangAssociate6Activity target, Object source) {
    return new ErWangAssociate6Activity_ViewBinding<>(target, finder, source);
  }
}
