/*
 * Fills the detail screen's contract grid and five labelled fields from the view tree in the
 * constructor, and clears them again in unbind so the activity keeps no view references. Each
 * instance is meant to bind once and unbind once, in that order.
 */
package com.telnolin.erwang.ui.agency;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.LabelInputView;

public class Agency94EWContractDetailActivity_ViewBinding<T extends Agency94EWContractDetailActivity> implements Unbinder {
  protected T target;

  public Agency94EWContractDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view has another type, so the layout
    // must contain all six ids.
    target.contractGrid = finder.findRequiredViewAsType(source, R.id.contract_image_grid, "field 'contractGrid'", GridView.class);
    target.agencet_name = finder.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'agencet_name'", LabelInputView.class);
    target.bank_name = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'bank_name'", LabelInputView.class);
    target.start_date = finder.findRequiredViewAsType(source, R.id.tv_start_date, "field 'start_date'", LabelInputView.class);
    target.end_date = finder.findRequiredViewAsType(source, R.id.tv_end_date, "field 'end_date'", LabelInputView.class);
    target.brand_name = finder.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'brand_name'", LabelInputView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contractGrid = null;
    target.agencet_name = null;
    target.bank_name = null;
    target.start_date = null;
    target.end_date = null;
    target.brand_name = null;

    // Clearing the field last is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
