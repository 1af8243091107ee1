/*
 * Connects BankShowInfoFragment's five TextView fields to views in its layout, and clears them
 * again in unbind. This class sets no click listeners.
 */
package com.telnolin.erwang.ui.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankShowInfoFragment_ViewBinding<T extends BankShowInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BankShowInfoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each of the five lookups fails at once if its view id is not in the inflated layout.
    target.tvAgency = finder.findRequiredViewAsType(source, R.id.tv_show_detail_agency_name, "field 'tvAgency'", TextView.class);
    target.tvShowName = finder.findRequiredViewAsType(source, R.id.tv_show_detail_show_name, "field 'tvShowName'", TextView.class);
    target.tvStartDate = finder.findRequiredViewAsType(source, R.id.tv_show_detail_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = finder.findRequiredViewAsType(source, R.id.tv_show_detail_end_date, "field 'tvEndDate'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_show_detail_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared to null after the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAgency = null;
    target.tvShowName = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvAddress = null;

    this.target = null;
  }
}
