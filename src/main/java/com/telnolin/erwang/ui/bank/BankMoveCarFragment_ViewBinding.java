/*
 * Assigns BankMoveCarFragment's five text-view fields from source and nulls them again on unbind.
 * findRequiredViewAsType throws at bind time if an id is missing or the view is not a TextView.
 * target is kept only so unbind can clear the same fields, and a null target marks the binding as
 * spent.
 */
package com.telnolin.erwang.ui.bank;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankMoveCarFragment_ViewBinding<T extends BankMoveCarFragment> implements Unbinder {
  protected T target;

  public BankMoveCarFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvChassis = finder.findRequiredViewAsType(source, R.id.tv_move_car_chassis, "field 'tvChassis'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_move_car_price, "field 'tvPrice'", TextView.class);
    target.tvBrand = finder.findRequiredViewAsType(source, R.id.tv_move_car_brand, "field 'tvBrand'", TextView.class);
    target.tvColor = finder.findRequiredViewAsType(source, R.id.tv_move_car_color, "field 'tvColor'", TextView.class);
    target.tvGsType = finder.findRequiredViewAsType(source, R.id.tv_move_car_gs_type, "field 'tvGsType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChassis = null;
    target.tvPrice = null;
    target.tvBrand = null;
    target.tvColor = null;
    target.tvGsType = null;

    this.target = null;
  }
}
