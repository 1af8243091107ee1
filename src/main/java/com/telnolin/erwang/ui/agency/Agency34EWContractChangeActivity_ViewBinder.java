/*
 * Hands Butter Knife the binding for the activity: bind creates an
 * Agency34EWContractChangeActivity_ViewBinding from the target, finder and source and returns it
 * as the Unbinder that later releases the bound views.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency34EWContractChangeActivity_ViewBinder
    implements ViewBinder<com.telnolin.erwang.ui.agency.Agency34EWContractChangeActivity> {
  @Override
  public Unbinder bind(Finder finder, com.telnolin.erwang.ui.agency.Agency34EWContractChangeActivity target,
      Object source) {
    return new com.telnolin.erwang.ui.agency.Agency34EWContractChangeActivity_ViewBinding<>(target, finder, source);
  }
}
