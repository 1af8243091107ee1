/*
 * Fills the six TextView fields of ErWang235ConfirmBondDetailActivity by looking up each id in the
 * given source, and sets them back to null on unbind. It must be constructed after the activity's
 * layout is set, because every lookup is required and findRequiredViewAsType throws when a view is
 * missing or has another type.
 */
package com.telnolin.erwang.ui.erwang;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang235ConfirmBondDetailActivity_ViewBinding<T extends ErWang235ConfirmBondDetailActivity> implements Unbinder {
  protected T target;

  public ErWang235ConfirmBondDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_agency_name = finder.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tv_agency_name'", TextView.class);
    target.tv_bank_name = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bond_type = finder.findRequiredViewAsType(source, R.id.tv_bond_type, "field 'tv_bond_type'", TextView.class);
    target.tv_pinpai = finder.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tv_pinpai'", TextView.class);
    target.tv_bond = finder.findRequiredViewAsType(source, R.id.tv_bond, "field 'tv_bond'", TextView.class);
    target.tv_bond_time = finder.findRequiredViewAsType(source, R.id.tv_bond_time, "field 'tv_bond_time'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target already null and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_agency_name = null;
    target.tv_bank_name = null;
    target.tv_bond_type = null;
    target.tv_pinpai = null;
    target.tv_bond = null;
    target.tv_bond_time = null;

    // Dropping the reference releases the activity and marks the binding as cleared for the check
    // above.
    this.target = null;
  }
}
