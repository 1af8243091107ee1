/*
 * Gives Butter Knife a ViewBinder that returns a new Agency83NewAssociateStep2Activity_ViewBinding
 * for the given finder, target activity and source.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class Agency83NewAssociateStep2Activity_ViewBinder
    implements ViewBinder<Agency83NewAssociateStep2Activity> {
  @Override public Unbinder bind(Finder finder, Agency83NewAssociateStep2Activity target,
      Object source) {
    return new Agency83NewAssociateStep2Activity_ViewBinding<>(target, finder, source);
  }
}
