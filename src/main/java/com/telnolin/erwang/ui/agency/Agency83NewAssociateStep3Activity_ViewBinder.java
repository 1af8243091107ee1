/*
 * Creates the activity's view binding from the given finder and source; the binding's constructor
 * does all the lookups and listener setup.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency83NewAssociateStep3Activity_ViewBinder implements ViewBinder<Agency83NewAssociateStep3Activity> {
  @Override
  public Unbinder bind(Finder finder, Agency83NewAssociateStep3Activity target, Object source) {
    return new Agency83NewAssociateStep3Activity_ViewBinding<>(target, finder, source);
  }
}
