/*
 * Looks up the three name text views and the contract grid of BankAssociationContractActivity and
 * writes them into its fields; no click listeners are attached. unbind clears those four fields
 * and throws IllegalStateException if called again after the bindings have been cleared.
 */
package com.telnolin.erwang.ui.bank;

import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankAssociationContractActivity_ViewBinding<T extends BankAssociationContractActivity> implements Unbinder {
  protected T target;

  public BankAssociationContractActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing from the layout.
    target.tvAgencyName = finder.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
    target.tvErWangName = finder.findRequiredViewAsType(source, R.id.tv_erwang_name, "field 'tvErWangName'", TextView.class);
    target.tvBrandName = finder.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.gvContractPic = finder.findRequiredViewAsType(source, R.id.gv_contract_pic, "field 'gvContractPic'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAgencyName = null;
    target.tvErWangName = null;
    target.tvBrandName = null;
    target.gvContractPic = null;

    this.target = null;
  }
}
