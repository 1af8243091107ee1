/*
 * Holds the bound activity and sets its viewEachCar from the view with id view_each_car, which
 * findRequiredView requires to exist. unbind clears that field and the target reference.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency347DistBondConfirmActivity_ViewBinding<T extends Agency347DistBondConfirmActivity> implements Unbinder {
  protected T target;

  public Agency347DistBondConfirmActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewEachCar = finder.findRequiredView(source, R.id.view_each_car, "field 'viewEachCar'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewEachCar = null;

    this.target = null;
  }
}
