/*
 * Fills the nine annotated view fields of Agency14MainStoreMoveCarActivity from a layout source
 * and clears them on unbind. No click listeners are attached, so unbind only nulls fields.
 * Construct once and unbind once; a second unbind throws.
 */
package com.telnolin.erwang.ui.agency;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.LabelInputView;

public class Agency14MainStoreMoveCarActivity_ViewBinding<T extends Agency14MainStoreMoveCarActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or the view is not of the requested type, so binding
   * fails at once instead of leaving a null field.
   */
  public Agency14MainStoreMoveCarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.linearCarPrice = finder.findRequiredViewAsType(source, R.id.linear_car_price, "field 'linearCarPrice'", LinearLayout.class);
    target.etCarPrices = finder.findRequiredViewAsType(source, R.id.et_car_prices, "field 'etCarPrices'", LabelInputView.class);
    target.etCarBrandTotalAmount = finder.findRequiredViewAsType(source, R.id.et_car_brand_total_amount, "field 'etCarBrandTotalAmount'", LabelInputView.class);
    target.etCarCanUseAmount = finder.findRequiredViewAsType(source, R.id.et_car_can_use_amount, "field 'etCarCanUseAmount'", LabelInputView.class);
    target.etCarUsedAmount = finder.findRequiredViewAsType(source, R.id.et_car_used_amount, "field 'etCarUsedAmount'", LabelInputView.class);
    target.linearCarCount = finder.findRequiredViewAsType(source, R.id.linear_car_count, "field 'linearCarCount'", LinearLayout.class);
    target.etCarTotalCount = finder.findRequiredViewAsType(source, R.id.et_car_total_count, "field 'etCarTotalCount'", LabelInputView.class);
    target.etCarUsedCount = finder.findRequiredViewAsType(source, R.id.et_car_used_count, "field 'etCarUsedCount'", LabelInputView.class);
    target.etCarCanUseCount = finder.findRequiredViewAsType(source, R.id.et_car_can_use_count, "field 'etCarCanUseCount'", LabelInputView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeat unbind, since target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references means the activity no longer holds the bound views.
    target.linearCarPrice = null;
    target.etCarPrices = null;
    target.etCarBrandTotalAmount = null;
    target.etCarCanUseAmount = null;
    target.etCarUsedAmount = null;
    target.linearCarCount = null;
    target.etCarTotalCount = null;
    target.etCarUsedCount = null;
    target.etCarCanUseCount = null;

    this.target = null;
  }
}
