/*
 * Sets the contract detail screen's photo grid and four labelled fields from the view tree in the
 * constructor, and nulls them in unbind. Each instance binds once; a second unbind throws.
 */
package com.telnolin.erwang.ui.agency;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.LabelInputView;

public class Agency96ContractDetailActivity_ViewBinding<T extends Agency96ContractDetailActivity> implements Unbinder {
  protected T target;

  public Agency96ContractDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so the layout must
    // contain all five ids.
    target.contractGrid = finder.findRequiredViewAsType(source, R.id.contract_image_grid, "field 'contractGrid'", GridView.class);
    target.agencet_name = finder.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'agencet_name'", LabelInputView.class);
    target.bank_name = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'bank_name'", LabelInputView.class);
    target.start_date = finder.findRequiredViewAsType(source, R.id.tv_start_date, "field 'start_date'", LabelInputView.class);
    target.end_date = finder.findRequiredViewAsType(source, R.id.tv_end_date, "field 'end_date'", LabelInputView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contractGrid = null;
    target.agencet_name = null;
    target.bank_name = null;
    target.start_date = null;
    target.end_date = null;

    this.target = null;
  }
}
